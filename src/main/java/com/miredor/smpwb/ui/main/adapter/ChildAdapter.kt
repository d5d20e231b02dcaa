/*
 * Recycler adapter for Child rows that inflates item_child through the base class and builds each
 * ChildHolder with the shared click listeners and the injected Preferences, which the holder reads
 * to mark the stored child.
 */
package com.miredor.smpwb.ui.main.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.Child
import javax.inject.Inject

class ChildAdapter @Inject constructor (
    activity: Activity,
    preferences: Preferences
) : BaseAdapterItemReyclerView<Child, ChildHolder>(activity)
{
    private var mPreferences: Preferences = preferences

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ChildHolder {
        return ChildHolder(context, getView(viewGroup, viewType),
            itemClickListener,
            longItemClickListener,
            mPreferences)
    }

    override fun getItemResourceLayout(viewType: Int) = R.layout.item_child
}
