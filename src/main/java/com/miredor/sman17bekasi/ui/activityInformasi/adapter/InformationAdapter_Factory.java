/*
 * Supplies InformationAdapter objects to the Dagger graph by combining constructor injection of an
 * Activity with field injection through a MembersInjector. create wires in both dependencies once,
 * and each get call then builds a fresh adapter.
 */
package com.miredor.sman17bekasi.ui.activityInformasi.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationAdapter_Factory implements Factory<InformationAdapter> {
  private final MembersInjector<InformationAdapter> informationAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public InformationAdapter_Factory(
      MembersInjector<InformationAdapter> informationAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.informationAdapterMembersInjector = informationAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public InformationAdapter get() {
    // Order matters here: the constructor runs first with the Activity from the provider, and only
    // afterwards does the injector fill the adapter's injected fields, so those fields are still
    // unset inside the constructor.
    return MembersInjectors.injectMembers(
        informationAdapterMembersInjector, new InformationAdapter(activityProvider.get()));
  }

  public static Factory<InformationAdapter> create(
      MembersInjector<InformationAdapter> informationAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new InformationAdapter_Factory(informationAdapterMembersInjector, activityProvider);
  }
}
