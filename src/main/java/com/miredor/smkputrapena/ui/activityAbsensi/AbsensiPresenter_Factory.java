/*
 * Builds an AbsensiPresenter by passing a DataManager and Preferences from its providers to the
 * constructor. It then runs the presenter's members injector on the new object. Construction and
 * field injection happen in one get call, so a caller never holds a presenter whose injected
 * fields are still unset.
 */
package com.miredor.smkputrapena.ui.activityAbsensi;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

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
    // Arguments are fetched DataManager first, then Preferences; injectMembers returns the same
    // instance it was given after filling its fields.
    return MembersInjectors.injectMembers(
        absensiPresenterMembersInjector,
        new AbsensiPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  /**
   * Only wraps the constructor, but returns the Factory interface type.
   */
  public static Factory<AbsensiPresenter> create(
      MembersInjector<AbsensiPresenter> absensiPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new AbsensiPresenter_Factory(
        absensiPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
