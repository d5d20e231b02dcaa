/*
 * Builds the application-wide object graph. build() insists on an AppModule, and initialize turns
 * the two REST service bindings, DataManager and Preferences into providers that the accessor
 * methods hand out. DataManager depends on both service providers, so the first dataManager() call
 * also creates RestService and RestServiceInfo. Application and Context are read from the module
 * on every call, while the other four objects are created once and cached for the life of the
 * component.
 */
package com.miredor.smkputrapena.injection.component;

import android.app.Application;
import android.content.Context;

import com.miredor.smkputrapena.data.DataManager;
import com.miredor.smkputrapena.data.DataManager_Factory;
import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.data.local.Preferences_Factory;
import com.miredor.smkputrapena.data.remote.RestService;
import com.miredor.smkputrapena.data.remote.RestServiceInfo;
import com.miredor.smkputrapena.injection.module.AppModule;
import com.miredor.smkputrapena.injection.module.AppModule_ProvideAppServiceFactory;
import com.miredor.smkputrapena.injection.module.AppModule_ProvideAppServiceInfoFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class DaggerAppComponent implements AppComponent {
  /**
   * application() and context() are not wrapped in a provider, so they call the module directly
   * each time.
   */
  private AppModule appModule;

  /**
   * The @Singleton bindings are wrapped in DoubleCheck, so each is created once per component and
   * shared by every ConfigPersistentComponent built on it.
   */
  private Provider<RestService> provideAppServiceProvider;

  private Provider<RestServiceInfo> provideAppServiceInfoProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<Preferences> preferencesProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appModule = builder.appModule;

    this.provideAppServiceProvider =
        DoubleCheck.provider(AppModule_ProvideAppServiceFactory.create(builder.appModule));

    this.provideAppServiceInfoProvider =
        DoubleCheck.provider(AppModule_ProvideAppServiceInfoFactory.create(builder.appModule));

    // DataManager receives the providers rather than the services themselves, so it shares the
    // same cached RestService and RestServiceInfo that any other user of the component gets.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(provideAppServiceProvider, provideAppServiceInfoProvider));

    // Preferences takes no constructor inputs, so its factory has no dependencies.
    this.preferencesProvider = DoubleCheck.provider(Preferences_Factory.create());
  }

  @Override
  public Application application() {
    // A null from provideApplication or provideContext throws NullPointerException with this
    // message rather than handing null to the caller.
    return Preconditions.checkNotNull(
        appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataManager dataManager() {
    // The first call creates DataManager under a lock, and every later call returns the same
    // instance.
    return dataManagerProvider.get();
  }

  @Override
  public Preferences preferences() {
    return preferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * appModule is required: build() fails with IllegalStateException without it.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected here with NullPointerException, before build() gets the chance to
     * report it as missing.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
