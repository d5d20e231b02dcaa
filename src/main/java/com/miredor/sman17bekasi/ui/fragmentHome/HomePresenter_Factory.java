/*
 * Creates a HomePresenter on each get() by fetching a DataManager and a Preferences value from
 * their providers and passing both to the constructor. The stored members injector then sets any
 * injected fields on the result before it is returned. create() is a static wrapper over the
 * constructor and takes the same three arguments.
 */
package com.miredor.sman17bekasi.ui.fragmentHome;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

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

  @Override
  public HomePresenter get() {
    // The constructor runs first, so it cannot see anything that field injection sets; the
    // DataManager is fetched before the Preferences.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
