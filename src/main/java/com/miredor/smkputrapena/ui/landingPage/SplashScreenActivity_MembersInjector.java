/*
 * Gives a SplashScreenActivity its preferences field from the single stored provider;
 * injectMembers needs a non-null activity and otherwise throws before reading the provider.
 */
package com.miredor.smkputrapena.ui.landingPage;

import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector
    implements MembersInjector<SplashScreenActivity> {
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injectMembers call, and its value replaces whatever the field
    // held.
    instance.preferences = preferencesProvider.get();
  }
}
