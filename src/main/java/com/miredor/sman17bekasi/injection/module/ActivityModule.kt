/*
 * Holds the activity passed to its constructor and hands it out twice, as the plain Activity
 * binding and as the @ActivityContext Context, so both resolve to the same object.
 */
package com.miredor.sman17bekasi.injection.module

import android.app.Activity
import android.content.Context
import com.miredor.sman17bekasi.injection.ActivityContext
import dagger.Module
import dagger.Provides

/**
 * This module can provide activity and context for subcomponents of ActivityComponent
 */
@Module
class ActivityModule{
    private val mActivity: Activity
    constructor(mActivity: Activity){
        this.mActivity = mActivity
    }

    @Provides
    fun provideActivity(): Activity {
        return mActivity
    }

    @Provides
    @ActivityContext
    fun providesContext(): Context {
        return mActivity
    }
}
