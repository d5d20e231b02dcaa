/*
 * Injects a PerizinanActivity that already exists. It holds providers for PerizinanPresenter and
 * Preferences, and injectMembers sets the activity's perizinanPresenter and preferences fields
 * from them, presenter first. Unlike the history activity's injector, it sets no adapter field.
 */
package com.miredor.smpwb.ui.activityPerizinan;

import com.miredor.smpwb.data.local.Preferences;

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
    // A null input throws NullPointerException at once, so neither provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider throws, preferences is never assigned.
    instance.perizinanPresenter = perizinanPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
