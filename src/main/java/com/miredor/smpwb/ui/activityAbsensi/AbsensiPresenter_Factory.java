/*
 * Builds a new AbsensiPresenter on each get call. It takes a DataManager and Preferences from its
 * providers and passes them to the presenter's constructor. It then runs the supplied members
 * injector on the new object before returning it. Constructor arguments are therefore in place
 * before any field injection happens.
 */
package com.miredor.smpwb.ui.activityAbsensi;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AbsensiPresenter_Factory implements Factory<AbsensiPresenter> {
  private final MembersInjector<AbsensiPresenter> absensiPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public AbsensiPresenter_Factory(MembersInjector<AbsensiPresenter> absensiPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
    this.absensiPresenterMembersInjector = absensiPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AbsensiPresenter get() {
    // The DataManager provider is asked before the Preferences provider, matching the
    // constructor's argument order. Fields are injected only after construction, and the injected
    // instance is what the caller gets.
    return MembersInjectors.injectMembers(absensiPresenterMembersInjector, new AbsensiPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<AbsensiPresenter> create(MembersInjector<AbsensiPresenter> absensiPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
    return new AbsensiPresenter_Factory(absensiPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
