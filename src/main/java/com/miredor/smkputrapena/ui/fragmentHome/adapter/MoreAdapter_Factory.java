/*
 * Supplies MoreAdapter objects: get() takes an Activity from its provider, constructs the adapter
 * with it, then applies the members injector and returns the same adapter.
 */
package com.miredor.smkputrapena.ui.fragmentHome.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoreAdapter_Factory implements Factory<MoreAdapter> {
  private final MembersInjector<MoreAdapter> moreAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public MoreAdapter_Factory(
      MembersInjector<MoreAdapter> moreAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.moreAdapterMembersInjector = moreAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call builds a new adapter. Members are injected only after the constructor finishes, so
   * the constructor can rely on the Activity argument alone.
   */
  @Override
  public MoreAdapter get() {
    return MembersInjectors.injectMembers(
        moreAdapterMembersInjector, new MoreAdapter(activityProvider.get()));
  }

  public static Factory<MoreAdapter> create(
      MembersInjector<MoreAdapter> moreAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MoreAdapter_Factory(moreAdapterMembersInjector, activityProvider);
  }
}
