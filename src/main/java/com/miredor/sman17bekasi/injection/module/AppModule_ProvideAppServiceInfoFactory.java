/*
 * Supplies the RestServiceInfo binding by calling AppModule.provideAppServiceInfo on every get().
 * This factory keeps no cached value, so whether callers share one instance depends on the module
 * method.
 */
package com.miredor.sman17bekasi.injection.module;

import com.miredor.sman17bekasi.data.remote.RestServiceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppServiceInfoFactory implements Factory<RestServiceInfo> {
  private final AppModule module;

  public AppModule_ProvideAppServiceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RestServiceInfo get() {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAppServiceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestServiceInfo> create(AppModule module) {
    return new AppModule_ProvideAppServiceInfoFactory(module);
  }
}
