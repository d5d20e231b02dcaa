/*
 * Sets the preferences field of an ImageQrCodeActivity that already exists, taking the value from
 * the stored Preferences provider; create() is a static shortcut to the constructor.
 */
package com.miredor.sman17bekasi.ui.activityQrCode;

import com.miredor.sman17bekasi.data.local.Preferences;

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

  @Override
  public void injectMembers(ImageQrCodeActivity instance) {
    // Null is refused before the provider is asked, so no Preferences value is fetched for a
    // missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
