/*
 * Produces QrCodePresenter objects. Each get call asks the DataManager provider for the
 * constructor argument and builds the presenter. It then applies the presenter's members injector
 * and returns the same object. The factory keeps no presenter of its own, so every get call yields
 * a newly constructed one.
 */
package com.miredor.smpwb.ui.activityQrCode;

import com.miredor.smpwb.data.DataManager;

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
   * The MembersInjectors helper returns the instance it injected, so the caller receives the
   * constructed presenter with its fields already filled.
   */
  @Override
  public QrCodePresenter get() {
    return MembersInjectors.injectMembers(
        qrCodePresenterMembersInjector, new QrCodePresenter(dataManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor but typed as Factory, so callers see only the get contract.
   */
  public static Factory<QrCodePresenter> create(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new QrCodePresenter_Factory(qrCodePresenterMembersInjector, dataManagerProvider);
  }
}
