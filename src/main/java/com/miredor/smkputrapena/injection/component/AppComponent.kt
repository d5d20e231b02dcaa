package com.miredor.smkputrapena.injection.component

import android.app.Application
import android.content.Context
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.injection.ApplicationContext
import com.miredor.smkputrapena.injection.module.AppModule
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

    @ApplicationContext
    fun context(): Context

    fun dataManager(): DataManager

    fun preferences(): Preferences
}
