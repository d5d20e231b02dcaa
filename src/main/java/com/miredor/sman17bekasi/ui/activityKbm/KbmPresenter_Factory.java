/*
 * Builds KbmPresenter objects by resolving a DataManager and Preferences, passing both to the
 * constructor, then running the members injector on the new presenter. create is the static way to
 * obtain the factory, and each get returns a separate instance.
 */
package com.miredor.sman17bekasi.ui.activityKbm;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KbmPresenter_Factory implements Factory<KbmPresenter> {
  private final MembersInjector<KbmPresenter> kbmPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public KbmPresenter_Factory(MembersInjector<KbmPresenter> kbmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
    this.kbmPresenterMembersInjector = kbmPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public KbmPresenter get() {
    // The injector runs after the constructor, so any injected fields of the presenter are set
    // only once construction has finished.
    return MembersInjectors.injectMembers(
        kbmPresenterMembersInjector,
        new KbmPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<KbmPresenter> create(
      MembersInjector<KbmPresenter> kbmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new KbmPresenter_Factory(
        kbmPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
