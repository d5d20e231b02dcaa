/*
 * Produces a new MainAdapter on each get(): the Activity from activityProvider goes to its
 * constructor, then the stored members injector sets any injected fields before the adapter is
 * returned. create() is a static form of the constructor.
 */
package com.miredor.sman17bekasi.ui.fragmentHome.adapter;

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

  @Override
  public MainAdapter get() {
    // The Activity is fetched again on every call, so which Activity each adapter receives is up
    // to that provider at call time.
    return MembersInjectors.injectMembers(
        mainAdapterMembersInjector, new MainAdapter(activityProvider.get()));
  }

  public static Factory<MainAdapter> create(
      MembersInjector<MainAdapter> mainAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MainAdapter_Factory(mainAdapterMembersInjector, activityProvider);
  }
}
