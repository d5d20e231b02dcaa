/*
 * Produces JadwalPresenter objects from a DataManager and a Preferences. get fetches one of each
 * from its providers and passes them to the constructor in that order. It then runs the
 * presenter's members injector on the result before returning it. The static create is a shorthand
 * for the constructor.
 */
package com.miredor.smpwb.ui.activityJadwal;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JadwalPresenter_Factory implements Factory<JadwalPresenter> {
  private final MembersInjector<JadwalPresenter> jadwalPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Preferences> preferencesProvider;

  public JadwalPresenter_Factory(
      MembersInjector<JadwalPresenter> jadwalPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.jadwalPresenterMembersInjector = jadwalPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public JadwalPresenter get() {
    // No presenter is kept, so each get returns a separate JadwalPresenter. dataManagerProvider is
    // called before preferencesProvider because Java evaluates arguments left to right.
    return MembersInjectors.injectMembers(
        jadwalPresenterMembersInjector,
        new JadwalPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<JadwalPresenter> create(
      MembersInjector<JadwalPresenter> jadwalPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new JadwalPresenter_Factory(
        jadwalPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
