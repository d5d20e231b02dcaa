/*
 * Sets four fields of a FriendActivity after it has been created: its presenter, the GuruAdapter,
 * the FriendAdapter and Preferences, each taken from the matching provider. The providers are
 * fixed when the injector is made through create or the constructor. They are reused for every
 * activity passed to injectMembers.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach;

import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.ui.activityFriendTeach.adapter.FriendAdapter;
import com.miredor.sman17bekasi.ui.activityFriendTeach.adapter.GuruAdapter;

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
    // Rejects a null activity before any provider is touched, so no presenter or adapter is built
    // for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the parameter order. A provider that throws leaves the later fields, such
    // as preferences, unset.
    instance.friendPresenter = friendPresenterProvider.get();
    instance.guruAdapter = guruAdapterProvider.get();
    instance.friendAdapter = friendAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
