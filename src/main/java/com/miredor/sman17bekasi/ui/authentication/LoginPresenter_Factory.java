/*
 * Constructs a LoginPresenter on each get() from a DataManager and a Preferences value, both drawn
 * from their providers at that moment, then hands the new presenter to the stored members injector
 * and returns it. Because the providers are asked again on every call, whether two presenters
 * share a DataManager or Preferences depends on those providers, not on this factory.
 */
package com.miredor.sman17bekasi.ui.authentication;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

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

  @Override
  public LoginPresenter get() {
    // Constructor arguments are evaluated left to right, so the DataManager is fetched before the
    // Preferences, and the constructor finishes before any field injection.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
