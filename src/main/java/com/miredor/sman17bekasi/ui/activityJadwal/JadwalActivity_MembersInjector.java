/*
 * Fills the injected fields of a JadwalActivity from three providers: the schedule adapter, its
 * presenter and Preferences. The activity is constructed elsewhere, so injectMembers must run on
 * that existing instance before any of these fields are read; create builds the injector from the
 * providers.
 */
package com.miredor.sman17bekasi.ui.activityJadwal;

import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JadwalActivity_MembersInjector implements MembersInjector<JadwalActivity> {
  private final Provider<JadwalAdapter> jadwalAdapterProvider;

  private final Provider<JadwalPresenter> jadwalPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public JadwalActivity_MembersInjector(Provider<JadwalAdapter> jadwalAdapterProvider,
      Provider<JadwalPresenter> jadwalPresenterProvider, Provider<Preferences> preferencesProvider) {
    this.jadwalAdapterProvider = jadwalAdapterProvider;
    this.jadwalPresenterProvider = jadwalPresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<JadwalActivity> create(
      Provider<JadwalAdapter> jadwalAdapterProvider,
      Provider<JadwalPresenter> jadwalPresenterProvider, Provider<Preferences> preferencesProvider) {
    return new JadwalActivity_MembersInjector(
        jadwalAdapterProvider, jadwalPresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(JadwalActivity instance) {
    // A null target fails fast with a NullPointerException instead of leaving the fields
    // unassigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks each provider again, so whether the activity gets a new or a shared
    // object depends on the provider, not on this class.
    instance.jadwalAdapter = jadwalAdapterProvider.get();
    instance.jadwalPresenter = jadwalPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
