/*
 * Supplies ChildAdapter objects that need both an Activity and Preferences at construction. Each
 * get call fetches one of each from its provider, constructs a new ChildAdapter with them, and
 * runs the stored members injector on the adapter before returning it. Two calls always give two
 * distinct adapters.
 */
package com.miredor.sman17bekasi.ui.main.adapter;

import android.app.Activity;

import com.miredor.sman17bekasi.data.local.Preferences;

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
    // The activity provider is asked first, then the preferences provider. Injection follows
    // construction, and MembersInjectors.injectMembers returns the adapter it was given.
    return MembersInjectors.injectMembers(
        childAdapterMembersInjector,
        new ChildAdapter(activityProvider.get(), preferencesProvider.get()));
  }

  public static Factory<ChildAdapter> create(
      MembersInjector<ChildAdapter> childAdapterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<Preferences> preferencesProvider) {
    // create only wraps the three arguments in a new factory; no provider is called until get is
    // invoked.
    return new ChildAdapter_Factory(
        childAdapterMembersInjector, activityProvider, preferencesProvider);
  }
}
