/*
 * Supplies app-wide objects from the Application passed in: the Application and its Context on
 * every request, and one RestService and one RestServiceInfo per AppComponent through @Singleton.
 */
package com.miredor.smpwb.injection.module

import android.app.Application
import android.content.Context
import com.miredor.smpwb.data.remote.RestService
import com.miredor.smpwb.data.remote.RestServiceInfo
import com.miredor.smpwb.injection.ApplicationContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Application module provides required objects to [AppComponent]
 */
@Module
class AppModule{
    /**
     * Holding the Application rather than an activity lets these objects outlive any screen.
     */
    protected val app : Application
    constructor(app : Application){
        this.app = app
    }

    /**
     * Unscoped, but it always returns the same app.
     */
    @Provides
    fun provideApplication(): Application {
        return app
    }

    @Provides
    @ApplicationContext
    fun provideContext(): Context {
        return app
    }

    @Provides
    @Singleton
    fun provideAppService(): RestService {
        // This calls provideContext() directly, which hands the Application context to the
        // service, never an activity's.
        return RestService.Creator.newRestService(provideContext())
    }

    /**
     * The same single-instance rule applies to RestServiceInfo, kept as a separate instance from
     * RestService.
     */
    @Provides
    @Singleton
    fun provideAppServiceInfo(): RestServiceInfo {
        return RestServiceInfo.Creator.newRestService(provideContext())
    }
}
