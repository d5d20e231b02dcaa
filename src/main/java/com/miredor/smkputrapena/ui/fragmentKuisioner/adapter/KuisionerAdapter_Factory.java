/*
 * Supplies KuisionerAdapter objects: each get call fetches an Activity from its provider,
 * constructs the adapter with it, applies the stored members injector and returns the injected
 * adapter. The static create method is only a shorthand for the constructor.
 */
package com.miredor.smkputrapena.ui.fragmentKuisioner.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KuisionerAdapter_Factory implements Factory<KuisionerAdapter> {
  private final MembersInjector<KuisionerAdapter> kuisionerAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public KuisionerAdapter_Factory(
      MembersInjector<KuisionerAdapter> kuisionerAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.kuisionerAdapterMembersInjector = kuisionerAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public KuisionerAdapter get() {
    // Each call to get asks activityProvider again, so whether several adapters share one Activity
    // depends on how that provider is bound.
    return MembersInjectors.injectMembers(
        kuisionerAdapterMembersInjector, new KuisionerAdapter(activityProvider.get()));
  }

  public static Factory<KuisionerAdapter> create(
      MembersInjector<KuisionerAdapter> kuisionerAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new KuisionerAdapter_Factory(kuisionerAdapterMembersInjector, activityProvider);
  }
}
