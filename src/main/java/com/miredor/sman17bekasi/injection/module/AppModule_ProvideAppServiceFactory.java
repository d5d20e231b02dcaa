/*
 * Supplies the RestService binding to the dependency graph by delegating each get() call to
 * AppModule.provideAppService and rejecting a null result.
 */
package com.miredor.sman17bekasi.injection.module;

import com.miredor.sman17bekasi.data.remote.RestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppServiceFactory implements Factory<RestService> {
  private final AppModule module;

  public AppModule_ProvideAppServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RestService get() {
    // A null from the module method becomes a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideAppService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestService> create(AppModule module) {
    return new AppModule_ProvideAppServiceFactory(module);
  }
}
