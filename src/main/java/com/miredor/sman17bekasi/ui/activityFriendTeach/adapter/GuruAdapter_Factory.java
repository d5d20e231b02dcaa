/*
 * Supplies a new GuruAdapter on each get(). It is constructed with the provider's Activity and
 * completed by the members injector.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach.adapter;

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
    return MembersInjectors.injectMembers(
        guruAdapterMembersInjector, new GuruAdapter(activityProvider.get()));
  }

  /**
   * create only stores its arguments, so a null provider is not detected until get() runs.
   */
  public static Factory<GuruAdapter> create(
      MembersInjector<GuruAdapter> guruAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new GuruAdapter_Factory(guruAdapterMembersInjector, activityProvider);
  }
}
