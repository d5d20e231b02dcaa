/*
 * Builds InformationAdapter instances. Each get call takes an Activity from activityProvider and
 * passes it to the adapter constructor. It then runs the members injector on the new object before
 * returning it, so constructor arguments are in place before field injection.
 */
package com.miredor.smpwb.ui.activityInformasi.adapter;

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
    // A new adapter is built on every call and nothing is cached here, so two calls give two
    // distinct adapters.
    return MembersInjectors.injectMembers(
        informationAdapterMembersInjector, new InformationAdapter(activityProvider.get()));
  }

  public static Factory<InformationAdapter> create(
      MembersInjector<InformationAdapter> informationAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new InformationAdapter_Factory(informationAdapterMembersInjector, activityProvider);
  }
}
