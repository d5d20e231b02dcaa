/*
 * Sets a ProfileFragment's presenter and preferences fields from two providers when injectMembers
 * is called on an existing fragment; the providers are held from construction and read only then.
 */
package com.miredor.smkputrapena.ui.fragmentProfile;

import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<Preferences> preferencesProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new ProfileFragment_MembersInjector(profilePresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected with a NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the preferences; if a provider throws, a field set earlier
    // stays set and the later one keeps its prior value.
    instance.profilePresenter = profilePresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
