/*
 * Supplies StatusAdapter objects: get() takes an Activity from its provider, constructs the
 * adapter with it, then applies the members injector and returns that same adapter.
 */
package com.miredor.smkputrapena.ui.fragmentHome.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StatusAdapter_Factory implements Factory<StatusAdapter> {
  private final MembersInjector<StatusAdapter> statusAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public StatusAdapter_Factory(
      MembersInjector<StatusAdapter> statusAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.statusAdapterMembersInjector = statusAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call builds a new adapter. Members are injected only after the constructor finishes, so
   * during construction the adapter can rely on the Activity argument alone.
   */
  @Override
  public StatusAdapter get() {
    return MembersInjectors.injectMembers(
        statusAdapterMembersInjector, new StatusAdapter(activityProvider.get()));
  }

  public static Factory<StatusAdapter> create(
      MembersInjector<StatusAdapter> statusAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new StatusAdapter_Factory(statusAdapterMembersInjector, activityProvider);
  }
}
