/*
 * Injection qualifier; a binding and the points that inject it must both carry it to match.
 */
package com.miredor.sman17bekasi.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
