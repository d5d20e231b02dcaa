/*
 * Fills the presenter, adapter and preferences fields of an AbsensiActivity that already exists,
 * using three providers. The activity is not built through this class, so the fields cannot come
 * in through a constructor. injectMembers assigns them directly, which needs the fields to be
 * non-private and reachable from this package.
 */
package com.miredor.sman17bekasi.ui.activityAbsensi;

import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.ui.activityAbsensi.adapter.AbsensiAdapter;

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
    // The null check comes before any provider is called, so no dependency is built for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() from its provider. Whether that is a new or a shared object is
    // decided by the provider passed to create.
    instance.absensiPresenter = absensiPresenterProvider.get();
    instance.absensiAdapter = absensiAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
