/*
 * Builds an InformationPresenter on each get call from a DataManager and Preferences supplied by
 * providers. It then hands the new object to the stored members injector before returning it.
 * create is a static wrapper around the constructor and takes the same three arguments in the same
 * order.
 */
package com.miredor.smpwb.ui.activityInformasi;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final MembersInjector<InformationPresenter> informationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public InformationPresenter_Factory(MembersInjector<InformationPresenter> informationPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
    this.informationPresenterMembersInjector = informationPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InformationPresenter get() {
    // Nothing is cached: two calls give two presenters, each built from values fetched on that
    // call, with fields injected after the constructor runs.
    return MembersInjectors.injectMembers(informationPresenterMembersInjector, new InformationPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<InformationPresenter> create(MembersInjector<InformationPresenter> informationPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
    return new InformationPresenter_Factory(informationPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
