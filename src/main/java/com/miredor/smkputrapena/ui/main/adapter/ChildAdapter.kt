/*
 * Adapts a list of Child items to RecyclerView rows inflated from item_child, one layout for every
 * view type. Each ChildHolder gets the adapter's click and long-click listeners and the injected
 * Preferences, which it reads to mark the selected child.
 */
package com.miredor.smkputrapena.ui.main.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.Child
import javax.inject.Inject

class ChildAdapter @Inject constructor(
    activity: Activity,
    private val mPreferences: Preferences
): BaseAdapterItemReyclerView<Child, ChildHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildHolder {
        return ChildHolder(
            context, getView(parent, viewType), itemClickListener, longItemClickListener, mPreferences
        )
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_child
    }
}
