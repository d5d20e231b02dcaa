/*
 * Qualifier separating bindings of the same type; RUNTIME retention keeps it visible to
 * reflection.
 */
package com.miredor.smpwb.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
