/*
 * Sets the informationAdapter, informationPresenter and preferences fields of an existing
 * ListInformationActivity from three providers held since construction. A caller passes the
 * activity to injectMembers after creating it. That method checks for null, then reads each
 * provider once and writes its value to the matching field, adapter first and preferences last.
 */
package com.miredor.smpwb.ui.activityInformasi;

import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.ui.activityInformasi.adapter.InformationAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListInformationActivity_MembersInjector implements MembersInjector<ListInformationActivity> {
  private final Provider<InformationAdapter> informationAdapterProvider;

  private final Provider<InformationPresenter> informationPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public ListInformationActivity_MembersInjector(Provider<InformationAdapter> informationAdapterProvider, Provider<InformationPresenter> informationPresenterProvider, Provider<Preferences> preferencesProvider) {
    this.informationAdapterProvider = informationAdapterProvider;
    this.informationPresenterProvider = informationPresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ListInformationActivity> create(Provider<InformationAdapter> informationAdapterProvider, Provider<InformationPresenter> informationPresenterProvider, Provider<Preferences> preferencesProvider) {
    return new ListInformationActivity_MembersInjector(informationAdapterProvider, informationPresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ListInformationActivity instance) {
    // A null activity throws a NullPointerException, so no provider is called and no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // The fields are assigned directly, so they must be accessible from this package rather than
    // private.
    instance.informationAdapter = informationAdapterProvider.get();
    instance.informationPresenter = informationPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
