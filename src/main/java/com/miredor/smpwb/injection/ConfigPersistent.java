/*
 * Custom injection scope: bindings marked with it share one instance per scoped component.
 */
package com.miredor.smpwb.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {
}
