/*
 * Assigns a ProfileFragment's profilePresenter and preferences fields from two providers kept
 * since construction. The static create builds the injector from the same two providers. Every
 * injectMembers call fetches one presenter and one Preferences value, in that order, and writes
 * them straight into the fragment's fields.
 */
package com.miredor.sman17bekasi.ui.fragmentProfile;

import com.miredor.sman17bekasi.data.local.Preferences;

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
    // Checking for null first means neither provider is queried for a fragment that cannot receive
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If preferencesProvider.get fails, the presenter has already been stored on the fragment.
    instance.profilePresenter = profilePresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
