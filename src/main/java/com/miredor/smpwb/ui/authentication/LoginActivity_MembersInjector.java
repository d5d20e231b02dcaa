/*
 * Assigns Preferences and the login presenter onto an existing LoginActivity. Each value comes
 * from its provider at the moment injectMembers is called.
 */
package com.miredor.smpwb.ui.authentication;

import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<LoginPresenter> loginPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Preferences> preferencesProvider, Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(preferencesProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails fast with a descriptive NullPointerException; neither provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned first. A failure in the presenter provider leaves preferences set
    // and loginPresenter unset.
    instance.preferences = preferencesProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
