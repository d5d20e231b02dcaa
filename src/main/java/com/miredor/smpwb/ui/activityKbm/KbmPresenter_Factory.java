/*
 * Creates KbmPresenter objects. get pulls a DataManager and a Preferences from its providers and
 * hands both to the KbmPresenter constructor. It then runs the members injector on the new
 * presenter and returns it. create only wraps the constructor and keeps the same three
 * dependencies.
 */
package com.miredor.smpwb.ui.activityKbm;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KbmPresenter_Factory implements Factory<KbmPresenter> {
  private final MembersInjector<KbmPresenter> kbmPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Preferences> preferencesProvider;

  public KbmPresenter_Factory(
      MembersInjector<KbmPresenter> kbmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.kbmPresenterMembersInjector = kbmPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public KbmPresenter get() {
    // No caching happens here: every get builds another presenter and asks each provider again.
    // DataManager is fetched first because arguments evaluate left to right.
    return MembersInjectors.injectMembers(
        kbmPresenterMembersInjector,
        new KbmPresenter(dataManagerProvider.get(), preferencesProvider.get()));
  }

  public static Factory<KbmPresenter> create(
      MembersInjector<KbmPresenter> kbmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new KbmPresenter_Factory(
        kbmPresenterMembersInjector, dataManagerProvider, preferencesProvider);
  }
}
