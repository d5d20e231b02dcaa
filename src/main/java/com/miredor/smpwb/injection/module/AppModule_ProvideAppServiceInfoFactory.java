/*
 * Supplies a RestServiceInfo on demand by delegating to the held AppModule, with create as a
 * static shortcut for the constructor.
 */
package com.miredor.smpwb.injection.module;

import com.miredor.smpwb.data.remote.RestServiceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppServiceInfoFactory implements Factory<RestServiceInfo> {
  private final AppModule module;

  public AppModule_ProvideAppServiceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override public RestServiceInfo get() {
    // Each call asks the module again, and a null result fails with this message instead of being
    // passed on to the caller.
    return Preconditions.checkNotNull(module.provideAppServiceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestServiceInfo> create(AppModule module) {
    return new AppModule_ProvideAppServiceInfoFactory(module);
  }
}
