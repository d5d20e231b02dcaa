/*
 * Dagger module built around one Activity. It hands that same instance out both as Activity and as
 * the @ActivityContext Context, so both bindings resolve to the activity passed to the
 * constructor.
 */
package com.miredor.smpwb.injection.module

import android.app.Activity
import android.content.Context
import com.miredor.smpwb.injection.ActivityContext
import dagger.Module
import dagger.Provides

/**
 * This module can provide activity and context for subcomponents of FragmentComponent
 */
@Module
class FragmentModule{
    /**
     * Set once by the constructor and returned by both providers.
     */
    private val mActivity: Activity
    constructor(mActivity: Activity){
        this.mActivity = mActivity
    }

    @Provides
    internal fun provideActivity(): Activity {
        return mActivity
    }

    /**
     * This provides the fragment's host activity, not the fragment. Holders of it are bound by
     * that activity's lifetime.
     */
    @Provides
    @ActivityContext
    internal fun providesContext(): Context {
        return mActivity
    }
}
