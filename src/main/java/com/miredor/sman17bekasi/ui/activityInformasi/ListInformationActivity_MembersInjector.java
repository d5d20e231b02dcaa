/*
 * Completes a ListInformationActivity by writing its adapter, presenter and preferences fields
 * from three providers held since construction. Unlike the other activity injectors here, it sets
 * the adapter before the presenter, which matches the parameter order of create.
 */
package com.miredor.sman17bekasi.ui.activityInformasi;

import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.ui.activityInformasi.adapter.InformationAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListInformationActivity_MembersInjector
    implements MembersInjector<ListInformationActivity> {
  private final Provider<InformationAdapter> informationAdapterProvider;

  private final Provider<InformationPresenter> informationPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public ListInformationActivity_MembersInjector(
      Provider<InformationAdapter> informationAdapterProvider,
      Provider<InformationPresenter> informationPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    this.informationAdapterProvider = informationAdapterProvider;
    this.informationPresenterProvider = informationPresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ListInformationActivity> create(
      Provider<InformationAdapter> informationAdapterProvider,
      Provider<InformationPresenter> informationPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new ListInformationActivity_MembersInjector(
        informationAdapterProvider, informationPresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ListInformationActivity instance) {
    // A null target throws a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers requests fresh values. Injecting the same activity twice replaces
    // all three fields with whatever the providers return at that time.
    instance.informationAdapter = informationAdapterProvider.get();
    instance.informationPresenter = informationPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
