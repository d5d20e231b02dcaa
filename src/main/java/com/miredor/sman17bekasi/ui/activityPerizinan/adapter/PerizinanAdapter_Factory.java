/*
 * Builds a PerizinanAdapter each time get() is called: it takes an Activity from activityProvider,
 * passes it to the constructor, then runs the stored members injector on the new adapter and
 * returns it.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan.adapter;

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

  @Override
  public PerizinanAdapter get() {
    // No caching happens here, so each get() yields a new adapter, and activityProvider alone
    // decides whether that Activity is shared between them.
    return MembersInjectors.injectMembers(
        perizinanAdapterMembersInjector, new PerizinanAdapter(activityProvider.get()));
  }

  public static Factory<PerizinanAdapter> create(
      MembersInjector<PerizinanAdapter> perizinanAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new PerizinanAdapter_Factory(perizinanAdapterMembersInjector, activityProvider);
  }
}
