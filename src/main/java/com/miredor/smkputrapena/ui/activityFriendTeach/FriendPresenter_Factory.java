/*
 * Builds a FriendPresenter from a DataManager and Preferences taken from providers, then runs the
 * presenter's members injector on it before returning it. Creation and field injection happen
 * together in each get call, so no half-built presenter escapes.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendPresenter_Factory implements Factory<FriendPresenter> {
  private final MembersInjector<FriendPresenter> friendPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public FriendPresenter_Factory(
      MembersInjector<FriendPresenter> friendPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.friendPresenterMembersInjector = friendPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FriendPresenter get() {
    // The constructor arguments are fetched DataManager first, then Preferences; the injector
    // fills the remaining fields and returns the same presenter object.
    return MembersInjectors.injectMembers(
        friendPresenterMembersInjector,
        new FriendPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  /**
   * A static alternative to the constructor that exposes only the Factory interface.
   */
  public static Factory<FriendPresenter> create(
      MembersInjector<FriendPresenter> friendPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new FriendPresenter_Factory(
        friendPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
