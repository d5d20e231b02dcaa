/*
 * Creates JadwalPresenter objects from a DataManager and Preferences, then completes them with
 * field injection. create stores the three collaborators; get resolves both providers, calls the
 * two-argument constructor and passes the result through the members injector.
 */
package com.miredor.sman17bekasi.ui.activityJadwal;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JadwalPresenter_Factory implements Factory<JadwalPresenter> {
  /**
   * Runs after construction to fill any injected fields of the new presenter.
   */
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
    // The argument order must match the constructor, with DataManager first and Preferences
    // second; both providers are resolved on every get, so no presenter is cached here.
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
