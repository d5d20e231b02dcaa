/*
 * Sets the injectable fields on a KbmActivity that already exists. The constructor keeps providers
 * for KbmPresenter, KbmAdapter and Preferences. injectMembers copies one value from each into the
 * activity's kbmPresenter, kbmAdapter and preferences fields, which stay unset until that call.
 */
package com.miredor.smpwb.ui.activityKbm;

import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.ui.activityKbm.adapter.KbmAdapter;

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
    // Rejects a null activity with NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter and preferences. A provider failure leaves the
    // earlier fields assigned and the later ones untouched.
    instance.kbmPresenter = kbmPresenterProvider.get();
    instance.kbmAdapter = kbmAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
