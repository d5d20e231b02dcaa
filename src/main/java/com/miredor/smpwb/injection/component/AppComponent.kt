/*
 * Root singleton graph built from AppModule. It exposes DataManager and Preferences to dependent
 * components, and each component instance returns the same object on every call.
 */
package com.miredor.smpwb.injection.component

import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.injection.module.AppModule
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
    fun dataManager(): DataManager

    fun preferences(): Preferences
}
