/*
 * Fills the injectable fields of a JadwalActivity that already exists. create stores three
 * providers, and injectMembers writes jadwalAdapter, jadwalPresenter and preferences on the
 * instance from them. These fields hold values only after injectMembers has run.
 */
package com.miredor.smpwb.ui.activityJadwal;

import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JadwalActivity_MembersInjector implements MembersInjector<JadwalActivity> {
  private final Provider<JadwalAdapter> jadwalAdapterProvider;

  private final Provider<JadwalPresenter> jadwalPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public JadwalActivity_MembersInjector(
      Provider<JadwalAdapter> jadwalAdapterProvider,
      Provider<JadwalPresenter> jadwalPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    this.jadwalAdapterProvider = jadwalAdapterProvider;
    this.jadwalPresenterProvider = jadwalPresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<JadwalActivity> create(
      Provider<JadwalAdapter> jadwalAdapterProvider,
      Provider<JadwalPresenter> jadwalPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new JadwalActivity_MembersInjector(
        jadwalAdapterProvider, jadwalPresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(JadwalActivity instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the order adapter, presenter, preferences. If a provider throws, the
    // fields before it stay set and the later ones stay unset.
    instance.jadwalAdapter = jadwalAdapterProvider.get();
    instance.jadwalPresenter = jadwalPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
