/*
 * Injects preferences and loginPresenter into an existing LoginActivity, drawing each value from
 * its provider at the moment injectMembers runs rather than when the injector is created.
 */
package com.miredor.smkputrapena.ui.authentication;

import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(preferencesProvider, loginPresenterProvider);
  }

  /**
   * Preferences is assigned before the presenter is requested, so a failure while building the
   * presenter leaves preferences already set. A null activity throws NullPointerException first.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
