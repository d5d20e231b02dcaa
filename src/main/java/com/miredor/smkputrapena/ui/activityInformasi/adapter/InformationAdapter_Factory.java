/*
 * Builds InformationAdapter instances for Dagger. get() asks the activity provider for an Activity
 * and passes it to the adapter's constructor. It then runs the members injector on the new object
 * before returning it. create() is the static entry point that wires the two collaborators
 * together.
 */
package com.miredor.smkputrapena.ui.activityInformasi.adapter;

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
    // Constructor injection happens first and field injection second, so injected fields are not
    // yet set while the InformationAdapter constructor runs.
    return MembersInjectors.injectMembers(
        informationAdapterMembersInjector, new InformationAdapter(activityProvider.get()));
  }

  public static Factory<InformationAdapter> create(
      MembersInjector<InformationAdapter> informationAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new InformationAdapter_Factory(informationAdapterMembersInjector, activityProvider);
  }
}
