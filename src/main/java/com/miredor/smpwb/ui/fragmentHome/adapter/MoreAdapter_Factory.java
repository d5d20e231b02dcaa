/*
 * Supplies MoreAdapter objects. Each get call fetches an Activity from its provider, passes it to
 * the constructor, and then runs the adapter's members injector on the result before returning it.
 * The factory stores only the two collaborators and never the adapters it builds.
 */
package com.miredor.smpwb.ui.fragmentHome.adapter;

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

  /**
   * Construction happens before injection, so fields the injector sets are not visible inside the
   * MoreAdapter constructor.
   */
  @Override
  public MoreAdapter get() {
    return MembersInjectors.injectMembers(
        moreAdapterMembersInjector, new MoreAdapter(activityProvider.get()));
  }

  public static Factory<MoreAdapter> create(
      MembersInjector<MoreAdapter> moreAdapterMembersInjector, Provider<Activity> activityProvider) {
    return new MoreAdapter_Factory(moreAdapterMembersInjector, activityProvider);
  }
}
