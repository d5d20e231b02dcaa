/*
 * Concrete AppComponent. The Builder requires an AppModule, initialize wires memoized providers in
 * dependency order, and the two accessors hand out the shared DataManager and Preferences.
 */
package com.miredor.smpwb.injection.component;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.DataManager_Factory;
import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.data.local.Preferences_Factory;
import com.miredor.smpwb.data.remote.RestService;
import com.miredor.smpwb.data.remote.RestServiceInfo;
import com.miredor.smpwb.injection.module.AppModule;
import com.miredor.smpwb.injection.module.AppModule_ProvideAppServiceFactory;
import com.miredor.smpwb.injection.module.AppModule_ProvideAppServiceInfoFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Singleton component over AppModule. Every binding is wrapped in DoubleCheck, so each component
 * hands out one RestService, one RestServiceInfo, one DataManager and one Preferences.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RestService> provideAppServiceProvider;

  private Provider<RestServiceInfo> provideAppServiceInfoProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<Preferences> preferencesProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked appModule.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The service providers must exist before dataManagerProvider is built, because its factory
    // captures them; reversing the order would hand it null providers.
    this.provideAppServiceProvider =
        DoubleCheck.provider(AppModule_ProvideAppServiceFactory.create(builder.appModule));

    this.provideAppServiceInfoProvider =
        DoubleCheck.provider(AppModule_ProvideAppServiceInfoFactory.create(builder.appModule));

    // DoubleCheck defers creation to the first get(), so nothing is built here; the first
    // dataManager() call creates the DataManager.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(provideAppServiceProvider, provideAppServiceInfoProvider));

    // Preferences needs no module input, so it ignores builder.appModule.
    this.preferencesProvider = DoubleCheck.provider(Preferences_Factory.create());
  }

  @Override
  public DataManager dataManager() {
    // Repeated calls return the same DataManager, so every caller of this component shares one.
    return dataManagerProvider.get();
  }

  @Override
  public Preferences preferences() {
    return preferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Building without appModule fails at once with IllegalStateException instead of failing
      // later at first use.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
