/*
 * Fragment-level subcomponent that fills the @Inject fields of the three listed fragments from
 * FragmentModule and the parent graph.
 */
package com.miredor.smpwb.injection.component

import com.miredor.smpwb.injection.PerFragment
import com.miredor.smpwb.injection.module.FragmentModule
import com.miredor.smpwb.ui.fragmentHome.HomeFragment
import com.miredor.smpwb.ui.fragmentKuisioner.KuisionerFragment
import com.miredor.smpwb.ui.fragmentProfile.ProfileFragment
import dagger.Subcomponent

/**
 * This component inject dependencies to all Fragment across the application
 */
@PerFragment
@Subcomponent(modules = arrayOf(FragmentModule::class))
interface FragmentComponent{
    /**
     * Each fragment needs its own overload because injection follows the declared parameter type,
     * so a new fragment needs a new line.
     */
    fun inject (homeFragment: HomeFragment)
    fun inject (kuisionerFragment: KuisionerFragment)
    fun inject (profileFragment: ProfileFragment)
}
