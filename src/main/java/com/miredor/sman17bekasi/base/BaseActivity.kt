/*
 * Gives every activity an injector that is built lazily. It goes through a fresh
 * ConfigPersistentComponent built on the application's component, and the ActivityComponent that
 * results is cached in mActivityComponent.
 */
package com.miredor.sman17bekasi.base

import android.support.v7.app.AppCompatActivity
import com.miredor.sman17bekasi.BaseApplication
import com.miredor.sman17bekasi.injection.component.ActivityComponent
import com.miredor.sman17bekasi.injection.component.DaggerConfigPersistentComponent
import com.miredor.sman17bekasi.injection.module.ActivityModule

/**
 * Base of every activity. activityComponent() builds this activity's injector once, on top of the
 * application's AppComponent, and returns the same one on later calls.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var mActivityComponent: ActivityComponent? = null

    fun activityComponent(): ActivityComponent? {
        if (mActivityComponent == null) {
            // A new ConfigPersistentComponent is built for each activity instance here, so its
            // scoped bindings are shared only within that activity.
            mActivityComponent = DaggerConfigPersistentComponent.builder()
                .appComponent((application as BaseApplication).component)
                .build()
                .activityComponent(ActivityModule(this))
        }
        return mActivityComponent
    }
}
