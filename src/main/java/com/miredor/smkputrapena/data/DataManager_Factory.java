/*
 * Builds a DataManager on each get() call from one RestService and one RestServiceInfo drawn from
 * the two providers passed in at construction. The factory caches nothing itself, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.miredor.smkputrapena.data;

import com.miredor.smkputrapena.data.remote.RestService;
import com.miredor.smkputrapena.data.remote.RestServiceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<RestService> mRestServiceProvider;
  private final Provider<RestServiceInfo> mRestServiceInfoProvider;

  public DataManager_Factory(
      Provider<RestService> mRestServiceProvider,
      Provider<RestServiceInfo> mRestServiceInfoProvider) {
    this.mRestServiceProvider = mRestServiceProvider;
    this.mRestServiceInfoProvider = mRestServiceInfoProvider;
  }

  @Override
  public DataManager get() {
    // Both providers are queried again on every call, service first, then info.
    return new DataManager(mRestServiceProvider.get(), mRestServiceInfoProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<RestService> mRestServiceProvider,
      Provider<RestServiceInfo> mRestServiceInfoProvider) {
    return new DataManager_Factory(mRestServiceProvider, mRestServiceInfoProvider);
  }
}
