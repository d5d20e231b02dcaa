package com.miredor.smkputrapena.injection.component

import com.miredor.smkputrapena.injection.ConfigPersistent
import com.miredor.smkputrapena.injection.module.ActivityModule
import com.miredor.smkputrapena.injection.module.FragmentModule
import dagger.Component

/**
 * A dagger component that will live during the lifecycle of an Activity but it won't
 * be destroyed during configuration changes.
 */

@ConfigPersistent
@Component(dependencies = arrayOf(AppComponent::class))
interface ConfigPersistentComponent {

    fun activityComponent(activityModule: ActivityModule): ActivityComponent
    fun fragmentComponent(fragmentModule: FragmentModule): FragmentComponent

}
