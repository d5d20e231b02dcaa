/*
 * Creates a new GuruAdapter per get call from the Activity its provider returns, then passes the
 * adapter through the stored members injector before returning it.
 */
package com.miredor.smpwb.ui.activityFriendTeach.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuruAdapter_Factory implements Factory<GuruAdapter> {
  private final MembersInjector<GuruAdapter> guruAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public GuruAdapter_Factory(MembersInjector<GuruAdapter> guruAdapterMembersInjector, Provider<Activity> activityProvider) {
    this.guruAdapterMembersInjector = guruAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public GuruAdapter get() {
    // Construction happens first and field injection second. No adapter is kept, so every call
    // builds a separate one.
    return MembersInjectors.injectMembers(guruAdapterMembersInjector, new GuruAdapter(activityProvider.get()));
  }

  public static Factory<GuruAdapter> create(MembersInjector<GuruAdapter> guruAdapterMembersInjector, Provider<Activity> activityProvider) {
    return new GuruAdapter_Factory(guruAdapterMembersInjector, activityProvider);
  }
}
