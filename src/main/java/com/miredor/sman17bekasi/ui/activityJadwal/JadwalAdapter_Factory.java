/*
 * Produces JadwalAdapter objects for the Dagger graph: get builds an adapter around the Activity
 * from the provider, then passes it through the members injector before returning it.
 */
package com.miredor.sman17bekasi.ui.activityJadwal;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JadwalAdapter_Factory implements Factory<JadwalAdapter> {
  private final MembersInjector<JadwalAdapter> jadwalAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public JadwalAdapter_Factory(MembersInjector<JadwalAdapter> jadwalAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.jadwalAdapterMembersInjector = jadwalAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public JadwalAdapter get() {
    // A new adapter is built on each get call, and because the injector runs after the
    // constructor, the fields it sets are not available during construction.
    return MembersInjectors.injectMembers(
        jadwalAdapterMembersInjector, new JadwalAdapter(activityProvider.get()));
  }

  public static Factory<JadwalAdapter> create(
      MembersInjector<JadwalAdapter> jadwalAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new JadwalAdapter_Factory(jadwalAdapterMembersInjector, activityProvider);
  }
}
