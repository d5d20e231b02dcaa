/*
 * Sets the preferences field of an existing SplashScreenActivity from a single stored provider.
 * create and the constructor only keep the provider. injectMembers rejects null and then calls get
 * once per injection.
 */
package com.miredor.smpwb.ui.landingPage;

import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
    private final Provider<Preferences> preferencesProvider;

    public SplashScreenActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }


    public static MembersInjector<SplashScreenActivity> create(Provider<Preferences> preferencesProvider) {
        return new SplashScreenActivity_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(SplashScreenActivity instance) {
        // A null activity fails here, before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
    }
}
