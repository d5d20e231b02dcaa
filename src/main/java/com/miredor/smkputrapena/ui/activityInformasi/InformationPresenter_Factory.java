/*
 * Creates an InformationPresenter by handing a DataManager and Preferences from providers to its
 * constructor. It then runs the presenter's members injector on the new object before returning
 * it. Every get call yields a new, fully injected presenter, with construction and field filling
 * done in one step.
 */
package com.miredor.smkputrapena.ui.activityInformasi;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final MembersInjector<InformationPresenter> informationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public InformationPresenter_Factory(
      MembersInjector<InformationPresenter> informationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.informationPresenterMembersInjector = informationPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InformationPresenter get() {
    // Arguments are fetched DataManager first, then Preferences; injectMembers fills the
    // presenter's fields and returns that same object.
    return MembersInjectors.injectMembers(
        informationPresenterMembersInjector,
        new InformationPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  /**
   * Only calls the constructor, but returns the Factory interface type.
   */
  public static Factory<InformationPresenter> create(
      MembersInjector<InformationPresenter> informationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new InformationPresenter_Factory(
        informationPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
