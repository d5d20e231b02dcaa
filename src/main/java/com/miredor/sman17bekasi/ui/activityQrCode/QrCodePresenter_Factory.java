/*
 * Makes a new QrCodePresenter on every get(): a DataManager from its provider goes into the
 * constructor, then the stored members injector fills any injected fields on the presenter, which
 * is returned. create() is the static route to the same constructor.
 */
package com.miredor.sman17bekasi.ui.activityQrCode;

import com.miredor.sman17bekasi.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  private final MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public QrCodePresenter_Factory(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.qrCodePresenterMembersInjector = qrCodePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public QrCodePresenter get() {
    // The constructor runs before field injection, so the presenter's constructor cannot rely on
    // any field that the members injector sets.
    return MembersInjectors.injectMembers(
        qrCodePresenterMembersInjector, new QrCodePresenter(dataManagerProvider.get()));
  }

  public static Factory<QrCodePresenter> create(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new QrCodePresenter_Factory(qrCodePresenterMembersInjector, dataManagerProvider);
  }
}
