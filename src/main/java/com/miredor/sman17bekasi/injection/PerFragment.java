/*
 * Injection scope; a binding marked with it is created once per component that carries this scope.
 */
package com.miredor.sman17bekasi.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
