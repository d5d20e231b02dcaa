/*
 * Builds the application-wide injector by turning AppModule's methods into providers once, in
 * initialize, and then serving every accessor from those providers. Builder holds the single
 * AppModule, and build() passes it to the private constructor, which runs initialize before any
 * accessor can be called. DataManager reads both REST service providers, so it gets the same
 * RestService and RestServiceInfo instances that the component keeps for its whole life.
 */
package com.miredor.sman17bekasi.injection.component;

import android.app.Application;
import android.content.Context;

import com.miredor.sman17bekasi.data.DataManager;
import com.miredor.sman17bekasi.data.DataManager_Factory;
import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.data.local.Preferences_Factory;
import com.miredor.sman17bekasi.data.remote.RestService;
import com.miredor.sman17bekasi.data.remote.RestServiceInfo;
import com.miredor.sman17bekasi.injection.module.AppModule;
import com.miredor.sman17bekasi.injection.module.AppModule_ProvideAppServiceFactory;
import com.miredor.sman17bekasi.injection.module.AppModule_ProvideAppServiceInfoFactory;
import com.miredor.sman17bekasi.injection.module.AppModule_ProvideApplicationFactory;
import com.miredor.sman17bekasi.injection.module.AppModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. The two REST services, DataManager and Preferences are @Singleton,
 * so each is wrapped in DoubleCheck and built once per component, on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This provider is not wrapped in DoubleCheck, so each get() calls provideApplication() again,
   * but it still returns the one Application the module holds.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RestService> provideAppServiceProvider;

  private Provider<RestServiceInfo> provideAppServiceInfoProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<Preferences> preferencesProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked appModule.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(builder.appModule);
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.provideAppServiceProvider =
        DoubleCheck.provider(AppModule_ProvideAppServiceFactory.create(builder.appModule));
    this.provideAppServiceInfoProvider =
        DoubleCheck.provider(AppModule_ProvideAppServiceInfoFactory.create(builder.appModule));
    // DataManager takes both service providers, so they must be assigned above this line.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(provideAppServiceProvider, provideAppServiceInfoProvider));
    // Preferences_Factory.create() takes no providers, so Preferences is built without any other
    // binding from this component.
    this.preferencesProvider = DoubleCheck.provider(Preferences_Factory.create());
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public DataManager dataManager() {
    // Every call returns the same DataManager, because of DoubleCheck. The first call also builds
    // both services if nothing has built them yet.
    return dataManagerProvider.get();
  }

  @Override
  public Preferences preferences() {
    return preferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException when appModule() was never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException, before build() runs. Calling this
      // again replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
