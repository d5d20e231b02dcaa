/*
 * Shared fragment base: subclasses supply only a layout id. Injection goes through
 * fragmentComponent(), which builds a ConfigPersistentComponent from the host activity's
 * application component and caches the FragmentComponent it returns. The injector is created
 * lazily, at most once per fragment instance, and only after the fragment has an activity.
 */
package com.miredor.sman17bekasi.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miredor.sman17bekasi.BaseApplication
import com.miredor.sman17bekasi.injection.component.DaggerConfigPersistentComponent
import com.miredor.sman17bekasi.injection.component.FragmentComponent
import com.miredor.sman17bekasi.injection.module.FragmentModule

/**
 * Base of every fragment: inflates getLayout(), keeps the host activity in mActivity from
 * onAttach on, and builds the fragment's injector once through fragmentComponent().
 */
abstract class BaseFragment : Fragment() {

    /**
     * Null until onAttach, and stays null if the context is not an Activity.
     */
    var mActivity: Activity? = null

    private var mFragmentComponent: FragmentComponent? = null

    abstract fun getLayout(): Int

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is Activity) mActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false; the fragment manager adds the returned view to container.
        return inflater.inflate(getLayout(), container, false)
    }

    /**
     * Needs the fragment to be attached (call it from onCreate or later).
     */
    fun fragmentComponent(): FragmentComponent? {
        if (mFragmentComponent == null) {
            // Returns null without caching while detached, so a later call made once the fragment
            // is attached still builds the component.
            val host = activity ?: return null
            mFragmentComponent = DaggerConfigPersistentComponent.builder()
                .appComponent((host.application as BaseApplication).component)
                .build()
                .fragmentComponent(FragmentModule(host))
        }
        return mFragmentComponent
    }

    /**
     * The fragment's root view; throws when called before onCreateView or after onDestroyView.
     */
    fun requireView(): View {
        return view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
    }
}
