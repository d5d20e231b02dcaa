/*
 * Builds MainPresenter objects. A get call pulls a DataManager and a Preferences value from their
 * providers and passes both to the MainPresenter constructor. The new presenter then goes through
 * the stored members injector and is returned. Each call therefore creates a separate presenter,
 * and the providers decide whether the data manager and preferences are shared.
 */
package com.miredor.sman17bekasi.ui.main;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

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
    // The data manager is fetched before the preferences because Java evaluates arguments left to
    // right; if either fetch throws, no presenter is constructed and the injector is never run.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    // The static create passes its arguments through unchanged, in the order the constructor
    // expects them.
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
