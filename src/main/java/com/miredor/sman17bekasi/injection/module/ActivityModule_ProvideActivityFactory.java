/*
 * Adapts ActivityModule.provideActivity() to Dagger's Factory interface so a component can request
 * the activity through a Provider. It keeps no instance of its own and asks the module on every
 * get().
 */
package com.miredor.sman17bekasi.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  /**
   * The module is stored without a null check, so a null module fails only when get() is called.
   */
  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Returns the activity the module was built with, the same instance on every call. The
    // binding is not @Nullable, so a null would fail here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
