/*
 * Produces QrCodePresenter objects: get() obtains a DataManager from its provider, hands it to the
 * presenter constructor, then applies the members injector to the result and returns that same
 * instance. The factory only stores providers, so dependency lookup is deferred until get() is
 * called.
 */
package com.miredor.smkputrapena.ui.activityQrCode;

import com.miredor.smkputrapena.data.DataManager;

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

  /**
   * Every call constructs a fresh presenter. Injected members are not available inside the
   * presenter constructor, because injection happens after it.
   */
  @Override
  public QrCodePresenter get() {
    return MembersInjectors.injectMembers(
        qrCodePresenterMembersInjector, new QrCodePresenter(dataManagerProvider.get()));
  }

  public static Factory<QrCodePresenter> create(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new QrCodePresenter_Factory(qrCodePresenterMembersInjector, dataManagerProvider);
  }
}
