/*
 * Sets the qrCodePresenter and preferences fields on an existing QrCodeActivity, using providers
 * that are stored when the injector is made and queried only when injectMembers runs. create() is
 * a static route to the same constructor.
 */
package com.miredor.smkputrapena.ui.activityQrCode;

import com.miredor.smkputrapena.data.local.Preferences;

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

  /**
   * The presenter is requested before preferences. If building the presenter throws, preferences
   * is not assigned either, and a null activity fails with a NullPointerException before either
   * provider is touched.
   */
  @Override
  public void injectMembers(QrCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.qrCodePresenter = qrCodePresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
