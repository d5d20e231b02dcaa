/*
 * Recycler adapter for Child rows that uses the item_child layout. It hands the injected
 * Preferences to every ChildHolder so each row can compare itself with the stored child id.
 * context must be non-null when holders are created.
 */
package com.miredor.sman17bekasi.ui.main.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.Child
import javax.inject.Inject

class ChildAdapter @Inject constructor(activity: Activity, preferences: Preferences) : BaseAdapterItemReyclerView<Child, ChildHolder>(activity) {
    private var mPreferences: Preferences? = null

    init {
        mPreferences = preferences
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_child
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildHolder {
        return ChildHolder(context!!, getView(parent, viewType), itemClickListener, longItemClickListener, mPreferences)
    }

}
