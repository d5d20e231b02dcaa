/*
 * Creates LoginPresenter instances whose constructor needs both a DataManager and Preferences.
 * get() fetches the two from their providers in that order, builds the presenter, runs the members
 * injector on it and returns the same object. Only providers are kept in fields, so resolution
 * waits until get().
 */
package com.miredor.smkputrapena.ui.authentication;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Argument order must match the LoginPresenter constructor, DataManager first and Preferences
   * second. Each call builds a new presenter, and field injection follows construction, so
   * injected fields cannot be used inside the constructor.
   */
  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  /**
   * The providers are stored without any null check, so a missing provider only shows up when
   * get() calls it.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
