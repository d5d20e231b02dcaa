/*
 * Fills the injected fields of a KbmActivity with a presenter, a KbmAdapter and Preferences, each
 * taken from its provider. The activity is constructed elsewhere, so injectMembers has to run on
 * it before any of these fields are used; create wires in the providers.
 */
package com.miredor.sman17bekasi.ui.activityKbm;

import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.ui.activityKbm.adapter.KbmAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KbmActivity_MembersInjector implements MembersInjector<KbmActivity> {
  private final Provider<KbmPresenter> kbmPresenterProvider;

  private final Provider<KbmAdapter> kbmAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public KbmActivity_MembersInjector(Provider<KbmPresenter> kbmPresenterProvider,
      Provider<KbmAdapter> kbmAdapterProvider, Provider<Preferences> preferencesProvider) {
    this.kbmPresenterProvider = kbmPresenterProvider;
    this.kbmAdapterProvider = kbmAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<KbmActivity> create(Provider<KbmPresenter> kbmPresenterProvider,
      Provider<KbmAdapter> kbmAdapterProvider, Provider<Preferences> preferencesProvider) {
    return new KbmActivity_MembersInjector(
        kbmPresenterProvider, kbmAdapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(KbmActivity instance) {
    // Rejects a null target with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order presenter, adapter, then preferences; each get call may return a
    // new object or a shared one, depending on the provider.
    instance.kbmPresenter = kbmPresenterProvider.get();
    instance.kbmAdapter = kbmAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
