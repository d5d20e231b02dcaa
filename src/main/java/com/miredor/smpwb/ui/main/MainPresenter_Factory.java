/*
 * Builds a MainPresenter on each get call. It fetches a DataManager and a Preferences object from
 * the stored providers, constructs the presenter with them, then runs the stored members injector
 * on the result. The constructor and create only store the three references, so neither provider
 * is consulted until get runs.
 */
package com.miredor.smpwb.ui.main;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Preferences> preferencesProvider;

    public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector,
                                 Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
        this.mainPresenterMembersInjector = mainPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MainPresenter get() {
        // The DataManager is requested before the Preferences because of left-to-right argument
        // evaluation. Field injection happens only after the constructor returns, and the same
        // presenter instance comes back.
        return MembersInjectors.injectMembers(mainPresenterMembersInjector, new MainPresenter(dataManagerProvider.get(),
                preferencesProvider.get()));
    }

    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> mainPresenterMembersInjector,
                                                Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
        return new MainPresenter_Factory(mainPresenterMembersInjector, dataManagerProvider, preferencesProvider);
    }
}
