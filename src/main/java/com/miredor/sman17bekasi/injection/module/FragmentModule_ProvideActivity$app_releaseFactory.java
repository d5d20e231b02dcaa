/*
 * Exposes FragmentModule's activity binding as a Factory. It calls provideActivity$app_release()
 * on every get() and keeps no instance itself, so each request sees whatever activity the module
 * holds.
 */
package com.miredor.sman17bekasi.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FragmentModule.provideActivity() is internal, so its JVM name carries the module suffix
 * $app_release, and so does this factory's name.
 */
public final class FragmentModule_ProvideActivity$app_releaseFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivity$app_releaseFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // The fragment's host activity, as given to the module. A null fails here rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideActivity$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is wrapped without a check, so a null module surfaces as NullPointerException on
   * the first get().
   */
  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivity$app_releaseFactory(module);
  }
}
