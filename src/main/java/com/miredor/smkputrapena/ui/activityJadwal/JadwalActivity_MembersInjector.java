/*
 * Fills the injectable fields of a JadwalActivity that already exists, so values are assigned to
 * its fields rather than passed to a constructor. Each call to injectMembers pulls a value from
 * each of the three providers. Whether these are new objects or shared ones depends on how the
 * providers were scoped.
 */
package com.miredor.smkputrapena.ui.activityJadwal;

import com.miredor.smkputrapena.data.local.Preferences;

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
    // A null target fails fast here with a clear message, rather than with a less descriptive
    // error on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jadwalAdapter = jadwalAdapterProvider.get();
    instance.jadwalPresenter = jadwalPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
