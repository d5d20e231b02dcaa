/*
 * Produces a new FriendPresenter on each get() by constructing it with a DataManager and a
 * Preferences from the stored providers. It then runs the presenter's members injector over the
 * result. The same providers are reused for each call, so any sharing of DataManager or
 * Preferences between presenters depends on those providers.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.local.Preferences;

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
    // Member injection happens after the constructor, so the constructor cannot rely on fields
    // that member injection fills.
    return MembersInjectors.injectMembers(
        friendPresenterMembersInjector,
        new FriendPresenter(
            dataManagerProvider.get(),
            preferencesProvider.get()
        ));
  }

  public static Factory<FriendPresenter> create(
      MembersInjector<FriendPresenter> friendPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new FriendPresenter_Factory(
            friendPresenterMembersInjector,
            dataManagerProvider,
            preferencesProvider);
  }
}
