/*
 * Creates MainPresenter objects: get asks for a DataManager and a Preferences, hands both to the
 * presenter's constructor, then applies the stored members injector to the new presenter and
 * returns it. Nothing is fetched when the factory is built; create only forwards to the
 * constructor.
 */
package com.miredor.smkputrapena.ui.main;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainPresenter get() {
    // The injector runs after the constructor has returned, so any fields it sets are not yet
    // available inside MainPresenter's constructor.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
