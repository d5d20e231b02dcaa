/*
 * Creates InformationPresenter instances on demand. Each get() takes a DataManager and a
 * Preferences from its providers, calls the two-argument constructor, then applies the members
 * injector to the new presenter. Nothing is cached, so two calls return two distinct presenters.
 */
package com.miredor.sman17bekasi.ui.activityInformasi;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final MembersInjector<InformationPresenter> informationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public InformationPresenter_Factory(
      MembersInjector<InformationPresenter> informationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.informationPresenterMembersInjector = informationPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InformationPresenter get() {
    // The providers are called in argument order, DataManager before Preferences. A failure in
    // either means no presenter is created and the members injector is never used.
    return MembersInjectors.injectMembers(
        informationPresenterMembersInjector,
        new InformationPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  /**
   * Wraps the constructor. The three arguments are stored unchanged and used on each later get().
   */
  public static Factory<InformationPresenter> create(
      MembersInjector<InformationPresenter> informationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new InformationPresenter_Factory(
        informationPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
