/*
 * Produces a KuisionerAdapter on every get call. It asks the stored Activity provider for an
 * Activity, constructs the adapter with it, and passes the result through the stored members
 * injector, which returns that same instance. Building the factory with create or the constructor
 * does no work beyond holding the two references.
 */
package com.miredor.smpwb.ui.fragmentKuisioner.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KuisionerAdapter_Factory implements Factory<KuisionerAdapter> {
    private final MembersInjector<KuisionerAdapter> kuisionerAdapterMembersInjector;
    private final Provider<Activity> activityProvider;

    public KuisionerAdapter_Factory(MembersInjector<KuisionerAdapter> kuisionerAdapterMembersInjector,
                                    Provider<Activity> activityProvider) {
        this.kuisionerAdapterMembersInjector = kuisionerAdapterMembersInjector;
        this.activityProvider = activityProvider;
    }

    @Override
    public KuisionerAdapter get() {
        // The Activity is requested again on each call, so which Activity each adapter receives
        // depends entirely on the provider given to create.
        return MembersInjectors.injectMembers(kuisionerAdapterMembersInjector, new KuisionerAdapter(activityProvider.get()));
    }

    public static Factory<KuisionerAdapter> create(MembersInjector<KuisionerAdapter> kuisionerAdapterMembersInjector,
                                                   Provider<Activity> activityProvider) {
        return new KuisionerAdapter_Factory(kuisionerAdapterMembersInjector, activityProvider);
    }
}
