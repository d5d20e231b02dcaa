/*
 * Supplies MainAdapter objects: get() takes an Activity from its provider, constructs the adapter
 * with it, then applies the members injector and returns the same adapter.
 */
package com.miredor.smkputrapena.ui.fragmentHome.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainAdapter_Factory implements Factory<MainAdapter> {
  private final MembersInjector<MainAdapter> mainAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public MainAdapter_Factory(
      MembersInjector<MainAdapter> mainAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.mainAdapterMembersInjector = mainAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call builds a new adapter. Members are injected only after the constructor finishes, so
   * the constructor can rely on the Activity argument alone.
   */
  @Override
  public MainAdapter get() {
    return MembersInjectors.injectMembers(
        mainAdapterMembersInjector, new MainAdapter(activityProvider.get()));
  }

  public static Factory<MainAdapter> create(
      MembersInjector<MainAdapter> mainAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MainAdapter_Factory(mainAdapterMembersInjector, activityProvider);
  }
}
