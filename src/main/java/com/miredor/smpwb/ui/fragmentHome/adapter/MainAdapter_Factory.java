/*
 * Supplies MainAdapter objects. Each get call takes an Activity from its provider for the
 * constructor, then applies the adapter's members injector to the new object and returns it.
 * Nothing is cached, so repeated calls construct separate adapters.
 */
package com.miredor.smpwb.ui.fragmentHome.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainAdapter_Factory implements Factory<MainAdapter> {
  private final MembersInjector<MainAdapter> mainAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public MainAdapter_Factory(
      MembersInjector<MainAdapter> mainAdapterMembersInjector, Provider<Activity> activityProvider) {
    this.mainAdapterMembersInjector = mainAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  /**
   * The Activity provider is queried on each call. The injector sees only an object whose
   * constructor has already finished.
   */
  @Override
  public MainAdapter get() {
    return MembersInjectors.injectMembers(
        mainAdapterMembersInjector, new MainAdapter(activityProvider.get()));
  }

  public static Factory<MainAdapter> create(
      MembersInjector<MainAdapter> mainAdapterMembersInjector, Provider<Activity> activityProvider) {
    return new MainAdapter_Factory(mainAdapterMembersInjector, activityProvider);
  }
}
