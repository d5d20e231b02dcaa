/*
 * Supplies FriendAdapter objects, each built around the Activity that activityProvider returns and
 * then passed through the adapter's members injector. No instance is kept, so every get() yields a
 * new adapter.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendAdapter_Factory implements Factory<FriendAdapter> {
  private final MembersInjector<FriendAdapter> friendAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public FriendAdapter_Factory(MembersInjector<FriendAdapter> friendAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.friendAdapterMembersInjector = friendAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public FriendAdapter get() {
    // The Activity is fetched inside get() rather than in the constructor, so the adapter uses
    // whatever Activity the provider gives at the moment it is requested.
    return MembersInjectors.injectMembers(
        friendAdapterMembersInjector, new FriendAdapter(activityProvider.get()));
  }

  public static Factory<FriendAdapter> create(
      MembersInjector<FriendAdapter> friendAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new FriendAdapter_Factory(friendAdapterMembersInjector, activityProvider);
  }
}
