/*
 * Produces a FriendAdapter tied to the Activity from its provider and runs the adapter's members
 * injector on it before returning it. Every get call creates a separate adapter.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendAdapter_Factory implements Factory<FriendAdapter> {
  private final MembersInjector<FriendAdapter> friendAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public FriendAdapter_Factory(
      MembersInjector<FriendAdapter> friendAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.friendAdapterMembersInjector = friendAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public FriendAdapter get() {
    // The Activity is requested anew on each call, so each adapter gets whichever Activity the
    // provider returns then.
    return MembersInjectors.injectMembers(
        friendAdapterMembersInjector, new FriendAdapter(activityProvider.get()));
  }

  public static Factory<FriendAdapter> create(
      MembersInjector<FriendAdapter> friendAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new FriendAdapter_Factory(friendAdapterMembersInjector, activityProvider);
  }
}
