/*
 * Fills four fields of an existing MainActivity from providers stored at creation: childAdapter,
 * roleAdapter, preferences and mainPresenter. create and the constructor only record the
 * providers, in that same parameter order. Each injectMembers call first rejects a null activity,
 * then calls get on each provider once, in the order the fields are listed, before returning.
 */
package com.miredor.smpwb.ui.main;

import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.ui.main.adapter.ChildAdapter;
import com.miredor.smpwb.ui.main.adapter.RoleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<ChildAdapter> childAdapterProvider;
    private final Provider<RoleAdapter> roleAdapterProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<MainPresenter> mainPresenterProvider;

    public MainActivity_MembersInjector(Provider<ChildAdapter> childAdapterProvider, Provider<RoleAdapter> roleAdapterProvider,
                                        Provider<Preferences> preferencesProvider, Provider<MainPresenter> mainPresenterProvider) {
        this.childAdapterProvider = childAdapterProvider;
        this.roleAdapterProvider = roleAdapterProvider;
        this.preferencesProvider = preferencesProvider;
        this.mainPresenterProvider = mainPresenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<ChildAdapter> childAdapterProvider,
                                                       Provider<RoleAdapter> roleAdapterProvider, Provider<Preferences> preferencesProvider,
                                                       Provider<MainPresenter> mainPresenterProvider) {
        return new MainActivity_MembersInjector(childAdapterProvider, roleAdapterProvider,
                preferencesProvider, mainPresenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The check runs before any provider, so a null activity leaves every provider untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in this fixed order, each from one get call per injection. Whether
        // two injections share objects depends on the providers passed to create, not on this
        // class.
        instance.childAdapter = childAdapterProvider.get();
        instance.roleAdapter = roleAdapterProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.mainPresenter = mainPresenterProvider.get();
    }
}
