/*
 * Creates a RoleAdapter on each get call from an Activity and a Preferences object, both taken
 * fresh from the stored providers, then applies the stored members injector to the new adapter.
 * The factory keeps three references set once through create or the constructor. It caches
 * nothing, so each call asks both providers again.
 */
package com.miredor.smpwb.ui.main.adapter;

import android.app.Activity;

import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoleAdapter_Factory implements Factory<RoleAdapter> {
    private final MembersInjector<RoleAdapter> roleAdapterMembersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<Preferences> preferencesProvider;

    public RoleAdapter_Factory(MembersInjector<RoleAdapter> roleAdapterMembersInjector,
                               Provider<Activity> activityProvider, Provider<Preferences> preferencesProvider) {
        this.roleAdapterMembersInjector = roleAdapterMembersInjector;
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public RoleAdapter get() {
        // Argument order means the Activity provider is asked first. The members injector runs
        // only after construction and hands back the same RoleAdapter.
        return MembersInjectors.injectMembers(roleAdapterMembersInjector, new RoleAdapter(activityProvider.get(),
                preferencesProvider.get()));
    }

    public static Factory<RoleAdapter> create(MembersInjector<RoleAdapter> roleAdapterMembersInjector,
                                              Provider<Activity> activityProvider, Provider<Preferences> preferencesProvider) {
        return new RoleAdapter_Factory(roleAdapterMembersInjector, activityProvider, preferencesProvider);
    }
}
