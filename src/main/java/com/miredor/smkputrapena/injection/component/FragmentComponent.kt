/*
 * Declares the Dagger subcomponent that fills the @Inject members of the three listed fragments.
 * It is built through ConfigPersistentComponent.fragmentComponent with a FragmentModule. Bindings
 * scoped @PerFragment get one instance per component instance.
 */
package com.miredor.smkputrapena.injection.component

import com.miredor.smkputrapena.injection.PerFragment
import com.miredor.smkputrapena.injection.module.FragmentModule
import com.miredor.smkputrapena.ui.fragmentHome.HomeFragment
import com.miredor.smkputrapena.ui.fragmentKuisioner.KuisionerFragment
import com.miredor.smkputrapena.ui.fragmentProfile.ProfileFragment
import dagger.Subcomponent

/**
 * This component inject dependencies to all Fragment across the application
 */
@PerFragment
@Subcomponent(modules = arrayOf(FragmentModule::class))
interface FragmentComponent{
    fun inject (homeFragment: HomeFragment)
    fun inject (kuisionerFragment: KuisionerFragment)
    fun inject (profileFragment: ProfileFragment)
}
