/*
 * Produces KuisionerAdapter objects on demand. Each get call takes an Activity from the activity
 * provider, constructs a new KuisionerAdapter with it, and passes the adapter through the stored
 * members injector before returning it. Two get calls give two distinct adapters, even if the
 * provider returns the same Activity both times.
 */
package com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter;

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
    // The injector receives the adapter only after its constructor has finished, and the adapter
    // itself is the return value.
    return MembersInjectors.injectMembers(
        kuisionerAdapterMembersInjector, new KuisionerAdapter(activityProvider.get()));
  }

  public static Factory<KuisionerAdapter> create(
      MembersInjector<KuisionerAdapter> kuisionerAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new KuisionerAdapter_Factory(kuisionerAdapterMembersInjector, activityProvider);
  }
}
