/*
 * Fills the two injected fields of a PerizinanActivity, its presenter and Preferences, from their
 * providers. Unlike the history screen it receives no adapter, and injectMembers must run on the
 * constructed activity before either field is used.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan;

import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerizinanActivity_MembersInjector implements MembersInjector<PerizinanActivity> {
  private final Provider<PerizinanPresenter> perizinanPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public PerizinanActivity_MembersInjector(
      Provider<PerizinanPresenter> perizinanPresenterProvider, Provider<Preferences> preferencesProvider) {
    this.perizinanPresenterProvider = perizinanPresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PerizinanActivity> create(
      Provider<PerizinanPresenter> perizinanPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new PerizinanActivity_MembersInjector(perizinanPresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PerizinanActivity instance) {
    // A null target is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before Preferences, and each value comes from a new provider call
    // on every injection.
    instance.perizinanPresenter = perizinanPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
