/*
 * Provides the Activity held by FragmentModule. get() asks the module on every call and caches
 * nothing, so each call returns whatever the module currently returns. create() wraps a module in
 * a new factory instance.
 */
package com.miredor.smkputrapena.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivity$app_releaseFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivity$app_releaseFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // provideActivity is internal in FragmentModule, so its JVM name carries the module suffix.
    return Preconditions.checkNotNull(
        module.provideActivity$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new factory even for the same module.
   */
  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivity$app_releaseFactory(module);
  }
}
