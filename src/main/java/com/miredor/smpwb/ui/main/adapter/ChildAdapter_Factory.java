/*
 * Produces a ChildAdapter on each get call by fetching an Activity and a Preferences object from
 * the stored providers and passing both to the adapter's constructor. The new adapter then goes
 * through the stored members injector, which returns it. create and the constructor keep only
 * references, so nothing is fetched until get runs.
 */
package com.miredor.smpwb.ui.main.adapter;

import android.app.Activity;

import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChildAdapter_Factory implements Factory<ChildAdapter> {
    private final MembersInjector<ChildAdapter> childAdapterMembersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<Preferences> preferencesProvider;

    public ChildAdapter_Factory(MembersInjector<ChildAdapter> childAdapterMembersInjector,
                                Provider<Activity> activityProvider, Provider<Preferences> preferencesProvider) {
        this.childAdapterMembersInjector = childAdapterMembersInjector;
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ChildAdapter get() {
        // The Activity is fetched before the Preferences. Fields set by the members injector are
        // not yet assigned while the ChildAdapter constructor runs.
        return MembersInjectors.injectMembers(childAdapterMembersInjector, new ChildAdapter(activityProvider.get(),
                preferencesProvider.get()));
    }

    public static Factory<ChildAdapter> create(MembersInjector<ChildAdapter> childAdapterMembersInjector,
                                               Provider<Activity> activityProvider, Provider<Preferences> preferencesProvider) {
        return new ChildAdapter_Factory(childAdapterMembersInjector, activityProvider, preferencesProvider);
    }
}
