/*
 * Creates JadwalPresenter objects from a DataManager and a Preferences, each pulled from its own
 * provider at the moment get() runs. The new presenter is then handed to the members injector, so
 * constructor arguments are set first and injected fields second. The static create() builds the
 * factory from the same three collaborators the constructor takes.
 */
package com.miredor.smkputrapena.ui.activityJadwal;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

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
    // Java evaluates arguments left to right, so the DataManager provider is queried before the
    // Preferences provider, matching the constructor's parameter order.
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
