/*
 * Injection scope; each component with this scope holds a single instance of every binding scoped
 * to it.
 */
package com.miredor.sman17bekasi.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
