/*
 * Creates a KbmAdapter from the Activity its provider returns, then applies the adapter's members
 * injector before returning the instance.
 */
package com.miredor.smkputrapena.ui.activityKbm.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KbmAdapter_Factory implements Factory<KbmAdapter> {
  private final MembersInjector<KbmAdapter> kbmAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public KbmAdapter_Factory(
      MembersInjector<KbmAdapter> kbmAdapterMembersInjector, Provider<Activity> activityProvider) {
    this.kbmAdapterMembersInjector = kbmAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public KbmAdapter get() {
    // The Activity is fetched at call time, so each adapter receives whatever Activity the
    // provider yields at that moment; no instance is cached here.
    return MembersInjectors.injectMembers(
        kbmAdapterMembersInjector, new KbmAdapter(activityProvider.get()));
  }

  public static Factory<KbmAdapter> create(
      MembersInjector<KbmAdapter> kbmAdapterMembersInjector, Provider<Activity> activityProvider) {
    return new KbmAdapter_Factory(kbmAdapterMembersInjector, activityProvider);
  }
}
