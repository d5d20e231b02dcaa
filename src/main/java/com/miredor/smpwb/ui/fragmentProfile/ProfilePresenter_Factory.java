/*
 * Creates a ProfilePresenter on each get call from a DataManager and a Preferences object, then
 * applies the stored members injector to the new presenter. The factory holds three references set
 * once in the constructor or through create. No value is cached between calls; every get asks both
 * providers again and returns a new presenter.
 */
package com.miredor.smpwb.ui.fragmentProfile;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
    private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Preferences> preferencesProvider;

    public ProfilePresenter_Factory(MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
                                    Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
        this.profilePresenterMembersInjector = profilePresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ProfilePresenter get() {
        // Java evaluates arguments left to right, so the DataManager provider is asked before the
        // Preferences provider. The members injector then runs on the finished presenter, and
        // MembersInjectors.injectMembers returns that same presenter.
        return MembersInjectors.injectMembers(profilePresenterMembersInjector, new ProfilePresenter(dataManagerProvider.get(),
                preferencesProvider.get()));
    }

    public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
                                                   Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
        return new ProfilePresenter_Factory(profilePresenterMembersInjector, dataManagerProvider, preferencesProvider);
    }
}
