/*
 * Injects a KbmPresenter, a KbmAdapter and a Preferences into the fields of an existing
 * KbmActivity. This is the pattern used when the object is created outside the injector, as
 * Android activities are. The three providers are held from construction and queried again on
 * every injectMembers call.
 */
package com.miredor.smkputrapena.ui.activityKbm;

import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.ui.activityKbm.adapter.KbmAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KbmActivity_MembersInjector implements MembersInjector<KbmActivity> {
  private final Provider<KbmPresenter> kbmPresenterProvider;

  private final Provider<KbmAdapter> kbmAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public KbmActivity_MembersInjector(
      Provider<KbmPresenter> kbmPresenterProvider,
      Provider<KbmAdapter> kbmAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    this.kbmPresenterProvider = kbmPresenterProvider;
    this.kbmAdapterProvider = kbmAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<KbmActivity> create(
      Provider<KbmPresenter> kbmPresenterProvider,
      Provider<KbmAdapter> kbmAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    return new KbmActivity_MembersInjector(
        kbmPresenterProvider, kbmAdapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(KbmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in presenter, adapter, preferences order. A provider that throws leaves
    // the earlier fields set and the later ones unchanged.
    instance.kbmPresenter = kbmPresenterProvider.get();
    instance.kbmAdapter = kbmAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
