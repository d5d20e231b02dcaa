/*
 * Injects an existing LoginActivity with a Preferences value and a LoginPresenter, asking each
 * stored provider only when injectMembers runs; create() only forwards to the constructor.
 */
package com.miredor.sman17bekasi.ui.authentication;

import com.miredor.sman17bekasi.data.local.Preferences;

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

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is refused up front with a NullPointerException, so neither provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences are set before the presenter, so a failure from the presenter provider leaves
    // the preferences field already assigned.
    instance.preferences = preferencesProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
