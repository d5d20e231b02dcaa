/*
 * Gives every activity an injector that is built lazily and chained to the application component.
 */
package com.miredor.smkputrapena.base

import android.support.v7.app.AppCompatActivity
import com.miredor.smkputrapena.BaseApplication
import com.miredor.smkputrapena.injection.component.ActivityComponent
import com.miredor.smkputrapena.injection.component.DaggerConfigPersistentComponent
import com.miredor.smkputrapena.injection.module.ActivityModule

/**
 * Base for every activity. activityComponent() builds the activity's injector once, from the
 * application's AppComponent, and returns the same one afterwards.
 */
open class BaseActivity : AppCompatActivity() {

    private var mActivityComponent: ActivityComponent? = null

    fun activityComponent(): ActivityComponent? {
        if (mActivityComponent == null) {
            // The first call builds a new persistent component from the AppComponent held by
            // BaseApplication and binds this activity through ActivityModule. The cast fails if
            // the process's application is not a BaseApplication.
            mActivityComponent = DaggerConfigPersistentComponent.builder()
                .appComponent((application as BaseApplication).getComponent())
                .build()
                .activityComponent(ActivityModule(this))
        }
        return mActivityComponent
    }
}
