/*
 * Creates HomePresenter instances. get() asks the DataManager provider and then the Preferences
 * provider, passes both values to the presenter constructor, runs the members injector on the new
 * object and returns it. The factory holds only providers, so nothing is resolved until get()
 * runs, and create() is a static way to reach the constructor.
 */
package com.miredor.smkputrapena.ui.fragmentHome;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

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
   * A fresh presenter comes from every call. Constructor arguments follow the constructor's order,
   * DataManager then Preferences, and field injection happens after construction, so injected
   * fields are unset during it.
   */
  @Override
  public HomePresenter get() {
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
