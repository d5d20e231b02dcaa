/*
 * Makes RoleAdapter objects: get takes an Activity and a Preferences from their providers, builds
 * the adapter with both, runs the stored members injector on it and returns it. The static create
 * method adds nothing beyond calling the constructor.
 */
package com.miredor.smkputrapena.ui.main.adapter;

import android.app.Activity;

import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoleAdapter_Factory implements Factory<RoleAdapter> {
  private final MembersInjector<RoleAdapter> roleAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<Preferences> preferencesProvider;

  public RoleAdapter_Factory(
      MembersInjector<RoleAdapter> roleAdapterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<Preferences> preferencesProvider) {
    this.roleAdapterMembersInjector = roleAdapterMembersInjector;
    this.activityProvider = activityProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RoleAdapter get() {
    // If either provider throws, no adapter is constructed and the members injector is never
    // called, since both arguments are evaluated before the constructor runs.
    return MembersInjectors.injectMembers(
        roleAdapterMembersInjector,
        new RoleAdapter(activityProvider.get(), preferencesProvider.get()));
  }

  public static Factory<RoleAdapter> create(
      MembersInjector<RoleAdapter> roleAdapterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<Preferences> preferencesProvider) {
    return new RoleAdapter_Factory(
        roleAdapterMembersInjector, activityProvider, preferencesProvider);
  }
}
