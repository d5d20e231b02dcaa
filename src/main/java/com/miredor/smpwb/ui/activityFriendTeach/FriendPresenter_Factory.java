/*
 * Produces a new FriendPresenter for every get call by passing a DataManager and Preferences from
 * its providers into the constructor. It then applies the given members injector to that instance.
 * Construction comes before field injection, so the constructor cannot rely on injected fields.
 */
package com.miredor.smpwb.ui.activityFriendTeach;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendPresenter_Factory implements Factory<FriendPresenter> {
  private final MembersInjector<FriendPresenter> friendPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public FriendPresenter_Factory(MembersInjector<FriendPresenter> friendPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
    this.friendPresenterMembersInjector = friendPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FriendPresenter get() {
    // Each call draws values from both providers again, and the returned object is the same one
    // the injector has just processed.
    return MembersInjectors.injectMembers(friendPresenterMembersInjector, new FriendPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<FriendPresenter> create(MembersInjector<FriendPresenter> friendPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Preferences> preferencesProvider) {
    return new FriendPresenter_Factory(friendPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
