/*
 * Creates a fresh AbsensiAdapter on every get call. It constructs the adapter with the Activity
 * from its provider, then applies the supplied members injector to it before handing it back.
 */
package com.miredor.smpwb.ui.activityAbsensi.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AbsensiAdapter_Factory implements Factory<AbsensiAdapter> {
  private final MembersInjector<AbsensiAdapter> absensiAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public AbsensiAdapter_Factory(MembersInjector<AbsensiAdapter> absensiAdapterMembersInjector, Provider<Activity> activityProvider) {
    this.absensiAdapterMembersInjector = absensiAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public AbsensiAdapter get() {
    // The Activity is fetched again for each adapter, so the adapter is bound to whatever the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(absensiAdapterMembersInjector, new AbsensiAdapter(activityProvider.get()));
  }

  public static Factory<AbsensiAdapter> create(MembersInjector<AbsensiAdapter> absensiAdapterMembersInjector, Provider<Activity> activityProvider) {
    return new AbsensiAdapter_Factory(absensiAdapterMembersInjector, activityProvider);
  }
}
