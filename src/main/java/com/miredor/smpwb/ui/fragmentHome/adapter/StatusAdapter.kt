/*
 * Supplies ResponsePresence rows to a RecyclerView. Each row's StatusHolder is built from the view
 * that getView returns, and the holder receives the adapter's context and its click and long-click
 * listeners.
 */
package com.miredor.smpwb.ui.fragmentHome.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.model.jadwal.presence.ResponsePresence
import javax.inject.Inject

class StatusAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponsePresence, StatusHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusHolder {
        var view = getView(parent, viewType)

        return StatusHolder(context, view, itemClickListener, longItemClickListener)
    }

    /**
     * This ignores viewType, so every row uses the one layout item_status.
     */
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_status
    }
}
