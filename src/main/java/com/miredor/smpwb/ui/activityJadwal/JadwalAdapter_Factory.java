/*
 * Supplies JadwalAdapter objects. get asks the Activity provider for a value, constructs the
 * adapter with it, and then applies the members injector, so field injection follows construction.
 */
package com.miredor.smpwb.ui.activityJadwal;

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
    // Nothing is cached, so each call yields a new adapter and queries the Activity provider once.
    return MembersInjectors.injectMembers(
        jadwalAdapterMembersInjector, new JadwalAdapter(activityProvider.get()));
  }

  public static Factory<JadwalAdapter> create(
      MembersInjector<JadwalAdapter> jadwalAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new JadwalAdapter_Factory(jadwalAdapterMembersInjector, activityProvider);
  }
}
