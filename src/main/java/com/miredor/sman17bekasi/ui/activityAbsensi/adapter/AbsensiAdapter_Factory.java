/*
 * Creates an AbsensiAdapter around the Activity that activityProvider supplies, then applies its
 * members injector before handing it out. Every get() builds a new adapter around whatever
 * Activity the provider returns at that moment.
 */
package com.miredor.sman17bekasi.ui.activityAbsensi.adapter;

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
    // The activity is fetched before construction, and member injection runs only after the
    // constructor returns.
    return MembersInjectors.injectMembers(
        absensiAdapterMembersInjector, new AbsensiAdapter(activityProvider.get()));
  }

  public static Factory<AbsensiAdapter> create(
      MembersInjector<AbsensiAdapter> absensiAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new AbsensiAdapter_Factory(absensiAdapterMembersInjector, activityProvider);
  }
}
