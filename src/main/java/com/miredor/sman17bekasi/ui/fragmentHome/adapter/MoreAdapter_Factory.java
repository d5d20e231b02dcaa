/*
 * Returns a fresh MoreAdapter from each get(): it is constructed with the Activity supplied by
 * activityProvider, then passed through the stored members injector and returned. create() builds
 * the factory from the same two arguments.
 */
package com.miredor.sman17bekasi.ui.fragmentHome.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoreAdapter_Factory implements Factory<MoreAdapter> {
  private final MembersInjector<MoreAdapter> moreAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public MoreAdapter_Factory(
      MembersInjector<MoreAdapter> moreAdapterMembersInjector, Provider<Activity> activityProvider) {
    this.moreAdapterMembersInjector = moreAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public MoreAdapter get() {
    // Construction finishes before field injection, so the adapter's constructor sees only the
    // Activity and none of its injected fields.
    return MembersInjectors.injectMembers(
        moreAdapterMembersInjector, new MoreAdapter(activityProvider.get()));
  }

  public static Factory<MoreAdapter> create(
      MembersInjector<MoreAdapter> moreAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MoreAdapter_Factory(moreAdapterMembersInjector, activityProvider);
  }
}
