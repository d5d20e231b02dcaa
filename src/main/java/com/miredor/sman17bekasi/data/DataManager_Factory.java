/*
 * Dagger factory that builds DataManager from two providers, one for RestService and one for
 * RestServiceInfo. The constructor and create() only store the providers; get() resolves both and
 * passes them to the DataManager constructor in that order.
 */
package com.miredor.sman17bekasi.data;

import com.miredor.sman17bekasi.data.remote.RestService;
import com.miredor.sman17bekasi.data.remote.RestServiceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<RestService> mRestServiceProvider;

  private final Provider<RestServiceInfo> mRestServiceInfoProvider;

  public DataManager_Factory(
      Provider<RestService> mRestServiceProvider,
      Provider<RestServiceInfo> mRestServiceInfoProvider) {
    // Providers are kept unresolved, so dependencies are fetched only when get() runs.
    this.mRestServiceProvider = mRestServiceProvider;
    this.mRestServiceInfoProvider = mRestServiceInfoProvider;
  }

  @Override
  public DataManager get() {
    // Each call builds a new DataManager and asks both providers again, so sharing one instance
    // relies on a scope applied around this factory.
    return
        new DataManager(mRestServiceProvider.get(), mRestServiceInfoProvider.get());
  }

  /**
   * Static entry point returning the same factory as the constructor, typed as
   * Factory<DataManager> so callers depend only on the interface.
   */
  public static Factory<DataManager> create(
      Provider<RestService> mRestServiceProvider,
      Provider<RestServiceInfo> mRestServiceInfoProvider) {
    return new DataManager_Factory(mRestServiceProvider, mRestServiceInfoProvider);
  }
}
