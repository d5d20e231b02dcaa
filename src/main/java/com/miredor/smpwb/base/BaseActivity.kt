/*
 * Builds the activity's dependency component lazily on first request. Each activity instance
 * builds a new ConfigPersistentComponent and keeps only the ActivityComponent made from it.
 */
package com.miredor.smpwb.base

import android.support.v7.app.AppCompatActivity
import com.miredor.smpwb.BaseApplication
import com.miredor.smpwb.injection.component.ActivityComponent
import com.miredor.smpwb.injection.component.DaggerConfigPersistentComponent
import com.miredor.smpwb.injection.module.ActivityModule

/**
 * Every activity extends this class to get its ActivityComponent, which is built once per
 * activity instance on top of the application's AppComponent.
 */
open class BaseActivity : AppCompatActivity() {

    private var mActivityComponent: ActivityComponent? = null

    /**
     * The cast requires the manifest to name BaseApplication as the application class; otherwise
     * this throws ClassCastException.
     */
    fun activityComponent(): ActivityComponent? {
        if (mActivityComponent == null) {
            // A recreated activity, for example after rotation, starts with this field null and so
            // builds a new component.
            mActivityComponent = DaggerConfigPersistentComponent.builder()
                .appComponent((application as BaseApplication).component)
                .build()
                .activityComponent(ActivityModule(this))
        }
        return mActivityComponent
    }
}
