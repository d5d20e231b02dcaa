/*
 * Builds PerizinanPresenter objects for injection. get() resolves a DataManager and a Preferences
 * from their providers, passes them to the constructor, then runs the presenter's members injector
 * on the result and returns it. Each call yields a newly constructed presenter, so this class does
 * not handle sharing one presenter between PerizinanActivity and HistoryPerizinanActivity.
 */
package com.miredor.smkputrapena.ui.activityPerizinan;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PerizinanPresenter_Factory implements Factory<PerizinanPresenter> {
  private final MembersInjector<PerizinanPresenter> perizinanPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public PerizinanPresenter_Factory(
      MembersInjector<PerizinanPresenter> perizinanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.perizinanPresenterMembersInjector = perizinanPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PerizinanPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, which lets
    // construction and field injection be written as one expression.
    return MembersInjectors.injectMembers(
        perizinanPresenterMembersInjector,
        new PerizinanPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<PerizinanPresenter> create(
      MembersInjector<PerizinanPresenter> perizinanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new PerizinanPresenter_Factory(
        perizinanPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
