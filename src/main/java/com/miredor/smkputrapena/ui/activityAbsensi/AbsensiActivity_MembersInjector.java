/*
 * Fills the presenter, adapter and preferences fields of an AbsensiActivity that was created
 * elsewhere, using three Providers fixed at construction. injectMembers must run before the
 * activity reads any of these fields. Each call takes one value from every provider, whatever
 * those providers return.
 */
package com.miredor.smkputrapena.ui.activityAbsensi;

import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.ui.activityAbsensi.adapter.AbsensiAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsensiActivity_MembersInjector implements MembersInjector<AbsensiActivity> {
  private final Provider<AbsensiPresenter> absensiPresenterProvider;

  private final Provider<AbsensiAdapter> absensiAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public AbsensiActivity_MembersInjector(
      Provider<AbsensiPresenter> absensiPresenterProvider,
      Provider<AbsensiAdapter> absensiAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    this.absensiPresenterProvider = absensiPresenterProvider;
    this.absensiAdapterProvider = absensiAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AbsensiActivity> create(
      Provider<AbsensiPresenter> absensiPresenterProvider,
      Provider<AbsensiAdapter> absensiAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    return new AbsensiActivity_MembersInjector(
        absensiPresenterProvider, absensiAdapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AbsensiActivity instance) {
    // A null activity is rejected before any provider is asked, so no value is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in this order, so if one throws, the fields after it keep their old
    // values.
    instance.absensiPresenter = absensiPresenterProvider.get();
    instance.absensiAdapter = absensiAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
