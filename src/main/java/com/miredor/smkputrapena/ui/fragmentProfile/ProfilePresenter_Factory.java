/*
 * Produces ProfilePresenter objects: get pulls a DataManager and a Preferences from their
 * providers, passes both to the presenter's constructor, then runs the stored members injector on
 * the result and returns it. The three dependencies are fixed when the factory is built, through
 * the constructor or the static create method, which does nothing more.
 */
package com.miredor.smkputrapena.ui.fragmentProfile;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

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
    // The DataManager is fetched before the Preferences because Java evaluates constructor
    // arguments left to right; both must be ready before any member injection happens.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
