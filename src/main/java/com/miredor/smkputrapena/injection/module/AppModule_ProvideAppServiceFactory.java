/*
 * Hands out the RestService built by AppModule.provideAppService as a Dagger Factory, asking the
 * module again on each get call and refusing to pass on a null service.
 */
package com.miredor.smkputrapena.injection.module;

import com.miredor.smkputrapena.data.remote.RestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppServiceFactory implements Factory<RestService> {
  private final AppModule module;

  public AppModule_ProvideAppServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RestService get() {
    // A null from the module becomes a NullPointerException with this message, so the failure
    // shows here and not at a later use of the service.
    return Preconditions.checkNotNull(
        module.provideAppService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestService> create(AppModule module) {
    return new AppModule_ProvideAppServiceFactory(module);
  }
}
