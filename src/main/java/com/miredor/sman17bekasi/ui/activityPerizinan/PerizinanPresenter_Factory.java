/*
 * Creates PerizinanPresenter objects from a DataManager and Preferences, then runs the members
 * injector on each one. create records the three collaborators; get resolves both providers, calls
 * the constructor and returns the injected presenter, building a new one on each call.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PerizinanPresenter_Factory implements Factory<PerizinanPresenter> {
  /**
   * Fills the presenter's injected fields after its constructor has returned, so the constructor
   * cannot rely on them.
   */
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
    // DataManager is passed first and Preferences second, matching the constructor's parameter
    // order.
    return MembersInjectors.injectMembers(
        perizinanPresenterMembersInjector, new PerizinanPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<PerizinanPresenter> create(
      MembersInjector<PerizinanPresenter> perizinanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new PerizinanPresenter_Factory(
        perizinanPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
