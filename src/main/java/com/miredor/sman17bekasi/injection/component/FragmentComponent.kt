/*
 * Declares the fragment injector built from FragmentModule. Each inject method fills the injected
 * fields of one fragment type, and bindings in the @PerFragment scope are created once per
 * instance of this component.
 */
package com.miredor.sman17bekasi.injection.component

import com.miredor.sman17bekasi.injection.PerFragment
import com.miredor.sman17bekasi.injection.module.FragmentModule
import com.miredor.sman17bekasi.ui.fragmentHome.HomeFragment
import com.miredor.sman17bekasi.ui.fragmentKuisioner.KuisionerFragment
import com.miredor.sman17bekasi.ui.fragmentProfile.ProfileFragment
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
