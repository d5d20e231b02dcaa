/*
 * Fills the profilePresenter and preferences fields of an existing ProfileFragment from two stored
 * providers. create and the constructor only record the providers. Each injectMembers call rejects
 * a null fragment, then calls get on each provider once, setting profilePresenter before
 * preferences, so any work the presenter provider does runs first.
 */
package com.miredor.smpwb.ui.fragmentProfile;

import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<ProfilePresenter> profilePresenterProvider;
    private final Provider<Preferences> preferencesProvider;

    public ProfileFragment_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider,
                                           Provider<Preferences> preferencesProvider) {
        this.profilePresenterProvider = profilePresenterProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> profilePresenterProvider,
                                                          Provider<Preferences> preferencesProvider) {
        return new ProfileFragment_MembersInjector(profilePresenterProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // The null check comes before both get calls, so a null fragment fails without building a
        // presenter or reading preferences.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profilePresenter = profilePresenterProvider.get();
        instance.preferences = preferencesProvider.get();
    }
}
