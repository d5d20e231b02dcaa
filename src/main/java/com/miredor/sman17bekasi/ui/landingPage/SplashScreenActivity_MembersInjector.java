/*
 * Sets the preferences field of a SplashScreenActivity from a single provider kept since
 * construction. Each injectMembers call fetches one value and assigns it.
 */
package com.miredor.sman17bekasi.ui.landingPage;

import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<Preferences> preferencesProvider;

  public SplashScreenActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new SplashScreenActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null activity fails fast, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
