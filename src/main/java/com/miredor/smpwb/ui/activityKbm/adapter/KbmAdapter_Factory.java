/*
 * Builds a KbmAdapter on each get call by passing the Activity taken from activityProvider to the
 * constructor. It then applies the adapter's members injector, so any field injection happens
 * after construction.
 */
package com.miredor.smpwb.ui.activityKbm.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KbmAdapter_Factory implements Factory<KbmAdapter> {
  private final MembersInjector<KbmAdapter> kbmAdapterMembersInjector;
  private final Provider<Activity> activityProvider;

  public KbmAdapter_Factory(
      MembersInjector<KbmAdapter> kbmAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.kbmAdapterMembersInjector = kbmAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public KbmAdapter get() {
    // No instance is stored, so two get calls return two different adapters, each with whatever
    // Activity the provider gives at that moment.
    return MembersInjectors.injectMembers(
        kbmAdapterMembersInjector, new KbmAdapter(activityProvider.get()));
  }

  public static Factory<KbmAdapter> create(
      MembersInjector<KbmAdapter> kbmAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new KbmAdapter_Factory(kbmAdapterMembersInjector, activityProvider);
  }
}
