/*
 * Supplies JadwalAdapter objects. get() obtains an Activity from its provider and constructs the
 * adapter with it. It then passes the instance through the members injector, so any field
 * injection is applied before the caller receives it.
 */
package com.miredor.smkputrapena.ui.activityJadwal;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JadwalAdapter_Factory implements Factory<JadwalAdapter> {
  private final MembersInjector<JadwalAdapter> jadwalAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public JadwalAdapter_Factory(
      MembersInjector<JadwalAdapter> jadwalAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.jadwalAdapterMembersInjector = jadwalAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public JadwalAdapter get() {
    // Every get() call constructs a new adapter; this class keeps no cached instance.
    return MembersInjectors.injectMembers(
        jadwalAdapterMembersInjector, new JadwalAdapter(activityProvider.get()));
  }

  public static Factory<JadwalAdapter> create(
      MembersInjector<JadwalAdapter> jadwalAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new JadwalAdapter_Factory(jadwalAdapterMembersInjector, activityProvider);
  }
}
