/*
 * Produces KbmPresenter instances by calling its constructor with a DataManager and a Preferences
 * taken from providers, then running the members injector over the result. Because the providers
 * are consulted inside get() and not in the constructor, the dependencies are resolved each time a
 * presenter is requested.
 */
package com.miredor.smkputrapena.ui.activityKbm;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KbmPresenter_Factory implements Factory<KbmPresenter> {
  private final MembersInjector<KbmPresenter> kbmPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public KbmPresenter_Factory(
      MembersInjector<KbmPresenter> kbmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.kbmPresenterMembersInjector = kbmPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public KbmPresenter get() {
    return MembersInjectors.injectMembers(
        kbmPresenterMembersInjector,
        new KbmPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static counterpart of the constructor. It returns the factory typed as Factory<KbmPresenter>,
   * so callers depend only on the interface.
   */
  public static Factory<KbmPresenter> create(
      MembersInjector<KbmPresenter> kbmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new KbmPresenter_Factory(
        kbmPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
