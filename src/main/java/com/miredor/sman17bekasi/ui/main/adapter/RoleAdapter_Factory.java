/*
 * Creates RoleAdapter objects from an Activity and a Preferences value. On every get call, both
 * are requested from their providers, a new RoleAdapter is constructed with them, and the stored
 * members injector is applied to it before it is returned. No adapter is cached, so repeated calls
 * construct repeatedly.
 */
package com.miredor.sman17bekasi.ui.main.adapter;

import android.app.Activity;

import com.miredor.sman17bekasi.data.local.Preferences;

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
    // The arguments are evaluated left to right, activity first. If a provider throws, no
    // RoleAdapter exists yet and the members injector is skipped.
    return MembersInjectors.injectMembers(
        roleAdapterMembersInjector,
        new RoleAdapter(activityProvider.get(), preferencesProvider.get()));
  }

  public static Factory<RoleAdapter> create(
      MembersInjector<RoleAdapter> roleAdapterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<Preferences> preferencesProvider) {
    // Nothing is resolved here; the providers are only stored for later get calls.
    return new RoleAdapter_Factory(roleAdapterMembersInjector, activityProvider, preferencesProvider);
  }
}
