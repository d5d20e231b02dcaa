/*
 * Fills the preferences field of an ImageQrCodeActivity that already exists, taking the value from
 * the Preferences provider given to the constructor or to create().
 */
package com.miredor.smkputrapena.ui.activityQrCode;

import com.miredor.smkputrapena.data.local.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageQrCodeActivity_MembersInjector
    implements MembersInjector<ImageQrCodeActivity> {
  private final Provider<Preferences> preferencesProvider;

  public ImageQrCodeActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ImageQrCodeActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new ImageQrCodeActivity_MembersInjector(preferencesProvider);
  }

  /**
   * The activity is not built here, so callers must pass a live instance. Null is rejected with a
   * NullPointerException before the provider is asked for anything.
   */
  @Override
  public void injectMembers(ImageQrCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
