/*
 * Builds PerizinanAdapter objects for the dependency graph: get() takes an Activity from the
 * stored provider, passes it to the adapter constructor, then runs the members injector over the
 * new adapter and returns that same object. Nothing is resolved when the factory is made; the
 * provider is asked only inside get().
 */
package com.miredor.smkputrapena.ui.activityPerizinan.adapter;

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
   * A new adapter is constructed on every call, and field injection runs only after the
   * constructor returns, so injected members are still unset while the constructor runs.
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
