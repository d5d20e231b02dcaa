/*
 * Builds a GuruAdapter around the Activity from its provider, then applies the adapter's members
 * injector and returns it. Every get call makes a new adapter.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuruAdapter_Factory implements Factory<GuruAdapter> {
  private final MembersInjector<GuruAdapter> guruAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public GuruAdapter_Factory(
      MembersInjector<GuruAdapter> guruAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.guruAdapterMembersInjector = guruAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public GuruAdapter get() {
    // The Activity is looked up on every call, so each new adapter is bound to the provider's
    // current result.
    return MembersInjectors.injectMembers(
        guruAdapterMembersInjector, new GuruAdapter(activityProvider.get()));
  }

  public static Factory<GuruAdapter> create(
      MembersInjector<GuruAdapter> guruAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new GuruAdapter_Factory(guruAdapterMembersInjector, activityProvider);
  }
}
