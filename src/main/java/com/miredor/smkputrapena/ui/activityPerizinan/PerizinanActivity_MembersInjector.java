/*
 * Fills the perizinanPresenter and preferences fields of an existing PerizinanActivity, querying
 * each provider once per injectMembers call. Unlike the history screen's injector, it injects no
 * adapter.
 */
package com.miredor.smkputrapena.ui.activityPerizinan;

import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerizinanActivity_MembersInjector implements MembersInjector<PerizinanActivity> {
  private final Provider<PerizinanPresenter> perizinanPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public PerizinanActivity_MembersInjector(
      Provider<PerizinanPresenter> perizinanPresenterProvider,
      Provider<Preferences> preferencesProvider) {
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
    // Throws before touching any provider, so a null target leaves both providers unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before preferences; if its provider throws, preferences stays
    // unset.
    instance.perizinanPresenter = perizinanPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
