/*
 * Sets the adapter, presenter and preferences fields of a ListInformationActivity that was built
 * elsewhere, using Providers fixed at construction. injectMembers has to run before the activity
 * touches those fields. Each call draws one new value from every provider.
 */
package com.miredor.smkputrapena.ui.activityInformasi;

import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.ui.activityInformasi.adapter.InformationAdapter;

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
    // A null activity fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is filled first, then the presenter, then the preferences. If a provider throws
    // partway through, the fields after it keep their previous values.
    instance.informationAdapter = informationAdapterProvider.get();
    instance.informationPresenter = informationPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
