/*
 * Constructs LoginPresenter objects from two providers, DataManager and Preferences, passed as
 * constructor arguments in that order. The presenter's members injector runs on the new object
 * before it is returned. Each get call builds a fresh presenter and holds no reference to it
 * afterwards.
 */
package com.miredor.smpwb.ui.authentication;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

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
   * DataManager is fetched before Preferences because Java evaluates arguments left to right. The
   * argument order must match the LoginPresenter constructor exactly.
   */
  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  /**
   * Parameter order mirrors the constructor. Swapping the two providers would not compile, since
   * their types differ.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
