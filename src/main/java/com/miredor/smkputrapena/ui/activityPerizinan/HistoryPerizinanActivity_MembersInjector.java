/*
 * Sets the perizinanAdapter, perizinanPresenter and preferences fields of a
 * HistoryPerizinanActivity from three providers. The object must already exist, so this runs after
 * construction and writes straight into its fields, which therefore cannot be private. It shares
 * the PerizinanPresenter type with PerizinanActivity_MembersInjector, but each injector holds its
 * own provider. Whether both activities get the same presenter is decided by the providers passed
 * in.
 */
package com.miredor.smkputrapena.ui.activityPerizinan;

import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.ui.activityPerizinan.adapter.PerizinanAdapter;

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
    // Rejects a null target with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.perizinanAdapter = perizinanAdapterProvider.get();
    instance.perizinanPresenter = perizinanPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
