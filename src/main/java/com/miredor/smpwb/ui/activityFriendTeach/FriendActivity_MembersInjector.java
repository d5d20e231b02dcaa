/*
 * Assigns a FriendPresenter, a GuruAdapter, a FriendAdapter and Preferences to fields of an
 * existing FriendActivity, taking each from the provider passed at construction. The static create
 * method only wraps the constructor. Each injectMembers call reads all four providers once, in the
 * order the fields are listed, and writes the results straight into the activity.
 */
package com.miredor.smpwb.ui.activityFriendTeach;

import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.ui.activityFriendTeach.adapter.FriendAdapter;
import com.miredor.smpwb.ui.activityFriendTeach.adapter.GuruAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendActivity_MembersInjector implements MembersInjector<FriendActivity> {
  private final Provider<FriendPresenter> friendPresenterProvider;

  private final Provider<GuruAdapter> guruAdapterProvider;

  private final Provider<FriendAdapter> friendAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public FriendActivity_MembersInjector(Provider<FriendPresenter> friendPresenterProvider, Provider<GuruAdapter> guruAdapterProvider, Provider<FriendAdapter> friendAdapterProvider, Provider<Preferences> preferencesProvider) {
    this.friendPresenterProvider = friendPresenterProvider;
    this.guruAdapterProvider = guruAdapterProvider;
    this.friendAdapterProvider = friendAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FriendActivity> create(Provider<FriendPresenter> friendPresenterProvider, Provider<GuruAdapter> guruAdapterProvider, Provider<FriendAdapter> friendAdapterProvider, Provider<Preferences> preferencesProvider) {
    return new FriendActivity_MembersInjector(friendPresenterProvider, guruAdapterProvider, friendAdapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(FriendActivity instance) {
    // Rejecting null first means no provider is invoked and no value is created when there is no
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.friendPresenter = friendPresenterProvider.get();
    // The two adapters come from separate providers, so the activity holds a GuruAdapter and a
    // FriendAdapter side by side.
    instance.guruAdapter = guruAdapterProvider.get();
    instance.friendAdapter = friendAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
