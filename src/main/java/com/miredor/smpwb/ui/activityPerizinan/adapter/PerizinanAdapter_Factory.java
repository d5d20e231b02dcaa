/*
 * Builds PerizinanAdapter objects for the dependency graph. Each get call takes an Activity from
 * its provider and passes it to the constructor. It then runs the adapter's members injector on
 * the new object and returns it.
 */
package com.miredor.smpwb.ui.activityPerizinan.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PerizinanAdapter_Factory implements Factory<PerizinanAdapter> {
  private final MembersInjector<PerizinanAdapter> perizinanAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public PerizinanAdapter_Factory(
      MembersInjector<PerizinanAdapter> perizinanAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.perizinanAdapterMembersInjector = perizinanAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  /**
   * Construction comes before field injection, so injected fields are filled only on a fully built
   * adapter. The Activity is fetched anew on every call and is not cached here.
   */
  @Override
  public PerizinanAdapter get() {
    return MembersInjectors.injectMembers(
        perizinanAdapterMembersInjector, new PerizinanAdapter(activityProvider.get()));
  }

  public static Factory<PerizinanAdapter> create(
      MembersInjector<PerizinanAdapter> perizinanAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new PerizinanAdapter_Factory(perizinanAdapterMembersInjector, activityProvider);
  }
}
