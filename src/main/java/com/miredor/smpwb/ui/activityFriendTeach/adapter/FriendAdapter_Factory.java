/*
 * Builds a FriendAdapter around the Activity obtained from its provider, runs the supplied members
 * injector over it and returns it. Each get call repeats this and yields a new adapter.
 */
package com.miredor.smpwb.ui.activityFriendTeach.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendAdapter_Factory implements Factory<FriendAdapter> {
  private final MembersInjector<FriendAdapter> friendAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public FriendAdapter_Factory(MembersInjector<FriendAdapter> friendAdapterMembersInjector, Provider<Activity> activityProvider) {
    this.friendAdapterMembersInjector = friendAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public FriendAdapter get() {
    // The Activity is read from the provider on each call, and the injector sees the adapter only
    // after its constructor has finished.
    return MembersInjectors.injectMembers(friendAdapterMembersInjector, new FriendAdapter(activityProvider.get()));
  }

  public static Factory<FriendAdapter> create(MembersInjector<FriendAdapter> friendAdapterMembersInjector, Provider<Activity> activityProvider) {
    return new FriendAdapter_Factory(friendAdapterMembersInjector, activityProvider);
  }
}
