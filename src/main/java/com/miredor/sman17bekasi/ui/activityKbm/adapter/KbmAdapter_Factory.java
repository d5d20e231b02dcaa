/*
 * Supplies KbmAdapter objects: get takes an Activity from the provider, builds the adapter with
 * it, then applies the members injector before returning it.
 */
package com.miredor.sman17bekasi.ui.activityKbm.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KbmAdapter_Factory implements Factory<KbmAdapter> {
  private final MembersInjector<KbmAdapter> kbmAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public KbmAdapter_Factory(MembersInjector<KbmAdapter> kbmAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.kbmAdapterMembersInjector = kbmAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public KbmAdapter get() {
    // Each get call builds a new adapter and asks the provider for an Activity again.
    return MembersInjectors.injectMembers(
        kbmAdapterMembersInjector, new KbmAdapter(activityProvider.get()));
  }

  public static Factory<KbmAdapter> create(
      MembersInjector<KbmAdapter> kbmAdapterMembersInjector, Provider<Activity> activityProvider) {
    return new KbmAdapter_Factory(kbmAdapterMembersInjector, activityProvider);
  }
}
