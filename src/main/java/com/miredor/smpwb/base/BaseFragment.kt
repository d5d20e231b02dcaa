/*
 * Gives fragments a view inflated from getLayout() and a FragmentComponent built on first use.
 * onAttach records the host, and fragmentComponent() later uses it to reach the application's
 * AppComponent and to build a FragmentModule.
 */
package com.miredor.smpwb.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miredor.smpwb.BaseApplication
import com.miredor.smpwb.injection.component.DaggerConfigPersistentComponent
import com.miredor.smpwb.injection.component.FragmentComponent
import com.miredor.smpwb.injection.module.FragmentModule

/**
 * Base fragment: inflates getLayout() as its view, keeps the host activity in mActivity from
 * onAttach on, and builds its FragmentComponent on first use.
 */
abstract class BaseFragment : Fragment() {

    var mActivity: Activity? = null

    private var mFragmentComponent: FragmentComponent? = null

    abstract fun getLayout(): Int

    /**
     * The Activity check leaves mActivity null when the host context is not an Activity, and
     * fragmentComponent() then falls back to activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container only supplies the layout params.
        return inflater.inflate(getLayout(), container, false)
    }

    /**
     * Needs the host activity, so it must be called from onCreate or later.
     */
    fun fragmentComponent(): FragmentComponent? {
        if (mFragmentComponent == null) {
            // Before attach both are null, so null is returned and nothing is cached, which lets a
            // later call retry.
            val host = mActivity ?: activity ?: return null
            // The cast fails with ClassCastException if the application is not a BaseApplication.
            mFragmentComponent = DaggerConfigPersistentComponent.builder()
                .appComponent((host.application as BaseApplication).component)
                .build()
                .fragmentComponent(FragmentModule(host))
        }
        return mFragmentComponent
    }
}
