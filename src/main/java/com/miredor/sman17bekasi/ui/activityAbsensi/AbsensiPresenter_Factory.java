/*
 * Builds AbsensiPresenter instances. get() pulls a DataManager and a Preferences, passes them to
 * the constructor, then runs the members injector over the new object so any injected fields or
 * methods are filled after construction. Each get() call makes a new presenter.
 */
package com.miredor.sman17bekasi.ui.activityAbsensi;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AbsensiPresenter_Factory implements Factory<AbsensiPresenter> {
  private final MembersInjector<AbsensiPresenter> absensiPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public AbsensiPresenter_Factory(
      MembersInjector<AbsensiPresenter> absensiPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.absensiPresenterMembersInjector = absensiPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AbsensiPresenter get() {
    // The constructor arguments are resolved first, in declaration order. injectMembers returns
    // the same instance it was given, so the result can be returned directly.
    return MembersInjectors.injectMembers(
        absensiPresenterMembersInjector,
        new AbsensiPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<AbsensiPresenter> create(
      MembersInjector<AbsensiPresenter> absensiPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new AbsensiPresenter_Factory(
        absensiPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
