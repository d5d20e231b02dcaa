/*
 * Scope annotation with runtime retention; marked bindings are single per component instance.
 */
package com.miredor.smpwb.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
