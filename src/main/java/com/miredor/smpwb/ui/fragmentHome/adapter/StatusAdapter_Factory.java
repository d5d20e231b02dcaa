/*
 * Supplies StatusAdapter objects. Each get call obtains an Activity from its provider as the sole
 * constructor argument, then runs the adapter's members injector on the new instance and returns
 * that same instance. The factory holds no adapter between calls, so each call yields a distinct
 * one.
 */
package com.miredor.smpwb.ui.fragmentHome.adapter;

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
   * The Activity is resolved per call. Injected fields are set only after the StatusAdapter
   * constructor has returned, so the constructor cannot rely on them.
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
