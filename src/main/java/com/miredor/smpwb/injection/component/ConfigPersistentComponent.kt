/*
 * Scoped graph over AppComponent that creates activity and fragment subcomponents, each from a
 * module that wraps its host activity.
 */
package com.miredor.smpwb.injection.component

import com.miredor.smpwb.injection.ConfigPersistent
import com.miredor.smpwb.injection.module.ActivityModule
import com.miredor.smpwb.injection.module.FragmentModule
import dagger.Component

/**
 * A dagger component that will live during the lifecycle of an Activity but it won't
 * be destroyed during configuration changes.
 */

@ConfigPersistent
@Component(dependencies = arrayOf(AppComponent::class))
interface ConfigPersistentComponent {

    fun activityComponent(activityModule: ActivityModule): ActivityComponent
    /**
     * BaseFragment builds one of these per fragment and caches only the returned
     * FragmentComponent.
     */
    fun fragmentComponent(fragmentModule: FragmentModule): FragmentComponent

}
