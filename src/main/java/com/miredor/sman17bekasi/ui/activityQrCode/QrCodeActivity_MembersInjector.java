/*
 * Sets two fields, qrCodePresenter and preferences, on an existing QrCodeActivity, each from its
 * own provider. The providers are only held until injectMembers runs, and each injection asks them
 * again; create() just wraps the constructor.
 */
package com.miredor.sman17bekasi.ui.activityQrCode;

import com.miredor.sman17bekasi.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<QrCodePresenter> qrCodePresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public QrCodeActivity_MembersInjector(
      Provider<QrCodePresenter> qrCodePresenterProvider, Provider<Preferences> preferencesProvider) {
    this.qrCodePresenterProvider = qrCodePresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<QrCodeActivity> create(
      Provider<QrCodePresenter> qrCodePresenterProvider, Provider<Preferences> preferencesProvider) {
    return new QrCodeActivity_MembersInjector(qrCodePresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched first: if its provider throws, neither field changes, but if the
    // Preferences provider throws, the presenter field is already set.
    instance.qrCodePresenter = qrCodePresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
