/*
 * Sets the presenter and Preferences fields on an existing QrCodeActivity. Each value is pulled
 * from its own provider only when injectMembers is called, not when the injector is built.
 */
package com.miredor.smpwb.ui.activityQrCode;

import com.miredor.smpwb.data.local.Preferences;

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
    // A null activity is rejected with a clear message before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before preferences. If the presenter provider throws, preferences
    // stays unassigned.
    instance.qrCodePresenter = qrCodePresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
