/*
 * Runtime-retained scope annotation; each scoped component holds one instance per marked binding.
 */
package com.miredor.smpwb.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
