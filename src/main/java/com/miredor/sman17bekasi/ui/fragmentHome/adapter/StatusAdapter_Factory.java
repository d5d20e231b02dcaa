/*
 * Builds a new StatusAdapter whenever get() is called: it asks activityProvider for an Activity,
 * constructs the adapter with it, and lets the stored members injector fill any injected fields
 * before returning it. create() is the static equivalent of the constructor.
 */
package com.miredor.sman17bekasi.ui.fragmentHome.adapter;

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

  @Override
  public StatusAdapter get() {
    // No instance is cached here, so repeated get() calls return separate adapters, each built
    // with whatever Activity the provider gives at that moment.
    return MembersInjectors.injectMembers(
        statusAdapterMembersInjector, new StatusAdapter(activityProvider.get()));
  }

  public static Factory<StatusAdapter> create(
      MembersInjector<StatusAdapter> statusAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new StatusAdapter_Factory(statusAdapterMembersInjector, activityProvider);
  }
}
