/*
 * Root injector, built once in BaseApplication.onCreate from an AppModule that holds the
 * Application.
 */
package com.miredor.sman17bekasi.injection.component

import android.app.Application
import android.content.Context
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.injection.ApplicationContext
import com.miredor.sman17bekasi.injection.module.AppModule
import dagger.Component
import javax.inject.Singleton

/**
 * This component inject dependencies to App Class so all object injected to the class can
 * be passed down to other sub-components
 */
@Singleton
@Component(modules = arrayOf(AppModule::class))
interface AppComponent {
    /**
     * Only the bindings listed here are visible to ConfigPersistentComponent, which depends on
     * this component rather than extending it.
     */
    fun application(): Application

    /**
     * The qualifier has to match the binding in AppModule; an unqualified Context is a different
     * key.
     */
    @ApplicationContext
    fun context(): Context

    /**
     * Whether one DataManager is shared depends on the scope of its binding, since
     * DataManager_Factory builds a new one on every get().
     */
    fun dataManager(): DataManager

    fun preferences(): Preferences
}
