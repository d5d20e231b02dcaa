/*
 * Makes PerizinanPresenter objects. get obtains a DataManager and a Preferences from its providers
 * and constructs the presenter with them. It then runs the members injector and returns the
 * presenter, so constructor dependencies are in place before field injection. The Jadwal and Kbm
 * presenter factories above follow the same shape.
 */
package com.miredor.smpwb.ui.activityPerizinan;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PerizinanPresenter_Factory implements Factory<PerizinanPresenter> {
  private final MembersInjector<PerizinanPresenter> perizinanPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Preferences> preferencesProvider;

  public PerizinanPresenter_Factory(
      MembersInjector<PerizinanPresenter> perizinanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.perizinanPresenterMembersInjector = perizinanPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PerizinanPresenter get() {
    // Every call builds a new presenter and queries both providers again, DataManager before
    // Preferences. An exception from either provider aborts the call before any presenter exists.
    return MembersInjectors.injectMembers(
        perizinanPresenterMembersInjector,
        new PerizinanPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<PerizinanPresenter> create(
      MembersInjector<PerizinanPresenter> perizinanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new PerizinanPresenter_Factory(
        perizinanPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
