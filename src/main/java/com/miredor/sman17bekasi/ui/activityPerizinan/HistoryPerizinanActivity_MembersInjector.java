/*
 * Fills the injected fields of a HistoryPerizinanActivity with a PerizinanAdapter, a
 * PerizinanPresenter and Preferences. The activity is constructed elsewhere, so injectMembers must
 * be called on the existing instance before these fields are read; create builds the injector from
 * the three providers.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan;

import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.ui.activityPerizinan.adapter.PerizinanAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPerizinanActivity_MembersInjector
    implements MembersInjector<HistoryPerizinanActivity> {
  private final Provider<PerizinanAdapter> perizinanAdapterProvider;

  private final Provider<PerizinanPresenter> perizinanPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public HistoryPerizinanActivity_MembersInjector(
      Provider<PerizinanAdapter> perizinanAdapterProvider,
      Provider<PerizinanPresenter> perizinanPresenterProvider, Provider<Preferences> preferencesProvider) {
    this.perizinanAdapterProvider = perizinanAdapterProvider;
    this.perizinanPresenterProvider = perizinanPresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HistoryPerizinanActivity> create(
      Provider<PerizinanAdapter> perizinanAdapterProvider,
      Provider<PerizinanPresenter> perizinanPresenterProvider, Provider<Preferences> preferencesProvider) {
    return new HistoryPerizinanActivity_MembersInjector(
        perizinanAdapterProvider, perizinanPresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(HistoryPerizinanActivity instance) {
    // A null instance throws a NullPointerException before any provider is called, so no
    // dependency is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection; whether repeated injections share objects is
    // decided by each provider.
    instance.perizinanAdapter = perizinanAdapterProvider.get();
    instance.perizinanPresenter = perizinanPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
