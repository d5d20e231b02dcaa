/*
 * Supplies a list adapter for ResponsePresence items that builds every row from the item_status
 * layout as a StatusHolder, handing it the base adapter's click and long-click listeners.
 */
package com.miredor.smkputrapena.ui.fragmentHome.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.model.jadwal.presence.ResponsePresence
import javax.inject.Inject

class StatusAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponsePresence, StatusHolder>(activity) {
    /**
     * The viewType is ignored, so every presence row uses the same layout.
     */
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_status
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusHolder {
        val view = getView(parent, viewType)
        return StatusHolder(context, view, itemClickListener, longItemClickListener)
    }
}
