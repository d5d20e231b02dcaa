/*
 * Fills the preferences field of an existing ImageQrCodeActivity from a Preferences provider. The
 * field stays unset until injectMembers runs, so activity code that reads it must run after
 * injection.
 */
package com.miredor.smpwb.ui.activityQrCode;

import com.miredor.smpwb.data.local.Preferences;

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
    // A null target is refused here with an explicit message, before the provider is ever queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
