/*
 * Creates HomePresenter objects from a DataManager provider and a Preferences provider. Their
 * values are handed to the constructor in that order, and the presenter's members injector then
 * fills any injected fields before the object is returned. No presenter is kept here, so each get
 * call constructs a new one.
 */
package com.miredor.smpwb.ui.fragmentHome;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Both providers are asked for values on every call, DataManager first by left-to-right argument
   * evaluation. Injection runs only after construction succeeds.
   */
  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static alternative to the constructor that exposes the result only through the Factory
   * interface.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
