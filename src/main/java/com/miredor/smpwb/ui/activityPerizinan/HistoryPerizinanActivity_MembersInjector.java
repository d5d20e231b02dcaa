/*
 * Fills three fields of a HistoryPerizinanActivity that is already constructed. The constructor
 * keeps providers for PerizinanAdapter, PerizinanPresenter and Preferences. injectMembers assigns
 * one value from each to perizinanAdapter, perizinanPresenter and preferences.
 * PerizinanActivity_MembersInjector injects the same PerizinanPresenter type; whether the two
 * activities share one presenter depends on the provider passed in.
 */
package com.miredor.smpwb.ui.activityPerizinan;

import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.ui.activityPerizinan.adapter.PerizinanAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPerizinanActivity_MembersInjector
    implements MembersInjector<HistoryPerizinanActivity> {
  private final Provider<PerizinanAdapter> perizinanAdapterProvider;

  private final Provider<PerizinanPresenter> perizinanPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public HistoryPerizinanActivity_MembersInjector(
      Provider<PerizinanAdapter> perizinanAdapterProvider,
      Provider<PerizinanPresenter> perizinanPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    this.perizinanAdapterProvider = perizinanAdapterProvider;
    this.perizinanPresenterProvider = perizinanPresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HistoryPerizinanActivity> create(
      Provider<PerizinanAdapter> perizinanAdapterProvider,
      Provider<PerizinanPresenter> perizinanPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new HistoryPerizinanActivity_MembersInjector(
        perizinanAdapterProvider, perizinanPresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(HistoryPerizinanActivity instance) {
    // A null activity raises NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order is adapter, presenter, preferences. If one provider throws, earlier fields
    // keep their values and later ones are not set.
    instance.perizinanAdapter = perizinanAdapterProvider.get();
    instance.perizinanPresenter = perizinanPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
