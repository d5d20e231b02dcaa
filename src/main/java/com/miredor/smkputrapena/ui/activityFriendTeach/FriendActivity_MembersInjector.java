/*
 * Fills four fields of an already created FriendActivity: the presenter, the teacher-list
 * GuruAdapter, the FriendAdapter and the preferences. Each comes from its own Provider, fixed at
 * construction. injectMembers must run before the activity uses any of these fields. Every call
 * takes a fresh value from each provider, whatever those providers hand back.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach;

import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.ui.activityFriendTeach.adapter.FriendAdapter;
import com.miredor.smkputrapena.ui.activityFriendTeach.adapter.GuruAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendActivity_MembersInjector implements MembersInjector<FriendActivity> {
  private final Provider<FriendPresenter> friendPresenterProvider;

  private final Provider<GuruAdapter> guruAdapterProvider;

  private final Provider<FriendAdapter> friendAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public FriendActivity_MembersInjector(
      Provider<FriendPresenter> friendPresenterProvider,
      Provider<GuruAdapter> guruAdapterProvider,
      Provider<FriendAdapter> friendAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    this.friendPresenterProvider = friendPresenterProvider;
    this.guruAdapterProvider = guruAdapterProvider;
    this.friendAdapterProvider = friendAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FriendActivity> create(
      Provider<FriendPresenter> friendPresenterProvider,
      Provider<GuruAdapter> guruAdapterProvider,
      Provider<FriendAdapter> friendAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    return new FriendActivity_MembersInjector(
        friendPresenterProvider, guruAdapterProvider, friendAdapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(FriendActivity instance) {
    // Throws before touching any provider when no activity is given.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.friendPresenter = friendPresenterProvider.get();
    // The two adapters have different types, so they come from separate providers and are always
    // different objects.
    instance.guruAdapter = guruAdapterProvider.get();
    instance.friendAdapter = friendAdapterProvider.get();
    // Providers run in this order, so if one throws, the fields after it are left unchanged.
    instance.preferences = preferencesProvider.get();
  }
}
