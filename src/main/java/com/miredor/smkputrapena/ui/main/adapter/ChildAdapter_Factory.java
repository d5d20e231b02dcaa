/*
 * Builds ChildAdapter objects from an Activity and a Preferences: get pulls one value from each
 * provider, constructs the adapter with them, then passes it through the stored members injector
 * and returns the same adapter.
 */
package com.miredor.smkputrapena.ui.main.adapter;

import android.app.Activity;

import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChildAdapter_Factory implements Factory<ChildAdapter> {
  private final MembersInjector<ChildAdapter> childAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<Preferences> preferencesProvider;

  public ChildAdapter_Factory(
      MembersInjector<ChildAdapter> childAdapterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<Preferences> preferencesProvider) {
    this.childAdapterMembersInjector = childAdapterMembersInjector;
    this.activityProvider = activityProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChildAdapter get() {
    // Both providers are read on every call to get, left to right with the Activity first; whether
    // two adapters share one Preferences depends only on how that provider is bound.
    return MembersInjectors.injectMembers(
        childAdapterMembersInjector,
        new ChildAdapter(activityProvider.get(), preferencesProvider.get()));
  }

  public static Factory<ChildAdapter> create(
      MembersInjector<ChildAdapter> childAdapterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<Preferences> preferencesProvider) {
    return new ChildAdapter_Factory(
        childAdapterMembersInjector, activityProvider, preferencesProvider);
  }
}
