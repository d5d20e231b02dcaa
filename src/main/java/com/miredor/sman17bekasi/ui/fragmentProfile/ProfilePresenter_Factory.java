/*
 * Creates ProfilePresenter objects. Each get call fetches a DataManager and a Preferences value
 * and hands both to the ProfilePresenter constructor. It then applies the stored members injector
 * to the new presenter and returns it. Every call constructs a fresh presenter, while the sharing
 * of the DataManager and Preferences values is up to their providers.
 */
package com.miredor.sman17bekasi.ui.fragmentProfile;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Java evaluates arguments left to right, so dataManagerProvider.get runs before
    // preferencesProvider.get; if the first throws, the second is never called and no presenter is
    // built.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    // The arguments keep the constructor's order: injector, data manager, then preferences.
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
