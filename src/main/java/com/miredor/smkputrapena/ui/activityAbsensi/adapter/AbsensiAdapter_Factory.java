/*
 * Creates an AbsensiAdapter for the Activity taken from its provider, then applies the adapter's
 * members injector before returning it. Each get call builds a new adapter.
 */
package com.miredor.smkputrapena.ui.activityAbsensi.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AbsensiAdapter_Factory implements Factory<AbsensiAdapter> {
  private final MembersInjector<AbsensiAdapter> absensiAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public AbsensiAdapter_Factory(
      MembersInjector<AbsensiAdapter> absensiAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.absensiAdapterMembersInjector = absensiAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public AbsensiAdapter get() {
    // The Activity is fetched on every call, so each adapter is bound to whatever the provider
    // returns at that moment.
    return MembersInjectors.injectMembers(
        absensiAdapterMembersInjector, new AbsensiAdapter(activityProvider.get()));
  }

  public static Factory<AbsensiAdapter> create(
      MembersInjector<AbsensiAdapter> absensiAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new AbsensiAdapter_Factory(absensiAdapterMembersInjector, activityProvider);
  }
}
