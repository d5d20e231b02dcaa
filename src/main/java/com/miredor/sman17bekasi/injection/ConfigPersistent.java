/*
 * Injection scope; a component with this scope keeps one instance per scoped binding while it
 * lives.
 */
package com.miredor.sman17bekasi.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {
}
