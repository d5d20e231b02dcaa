/*
 * Injection qualifier; only injection points carrying it receive the binding marked with it.
 */
package com.miredor.sman17bekasi.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
