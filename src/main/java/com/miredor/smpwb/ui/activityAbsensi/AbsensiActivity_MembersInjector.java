/*
 * Fills the presenter, adapter and preferences fields of an existing AbsensiActivity from three
 * providers given at construction. injectMembers must be called on a non-null activity. Each call
 * pulls one value from each provider, in the order presenter, adapter, preferences, and assigns it
 * directly to the activity's field.
 */
package com.miredor.smpwb.ui.activityAbsensi;

import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.ui.activityAbsensi.adapter.AbsensiAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsensiActivity_MembersInjector implements MembersInjector<AbsensiActivity> {
  private final Provider<AbsensiPresenter> absensiPresenterProvider;

  private final Provider<AbsensiAdapter> absensiAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public AbsensiActivity_MembersInjector(Provider<AbsensiPresenter> absensiPresenterProvider, Provider<AbsensiAdapter> absensiAdapterProvider, Provider<Preferences> preferencesProvider) {
    this.absensiPresenterProvider = absensiPresenterProvider;
    this.absensiAdapterProvider = absensiAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AbsensiActivity> create(Provider<AbsensiPresenter> absensiPresenterProvider, Provider<AbsensiAdapter> absensiAdapterProvider, Provider<Preferences> preferencesProvider) {
    return new AbsensiActivity_MembersInjector(absensiPresenterProvider, absensiAdapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AbsensiActivity instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // The fields are written directly, so each must be reachable from this package. Nothing is
    // returned, because the activity passed in is changed in place.
    instance.absensiPresenter = absensiPresenterProvider.get();
    instance.absensiAdapter = absensiAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
