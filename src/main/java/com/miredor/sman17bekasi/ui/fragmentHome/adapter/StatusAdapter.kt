/*
 * Turns ResponsePresence records into status rows: the injected adapter makes one StatusHolder per
 * row from getView's view, passing on the base class's context and click listeners.
 */
package com.miredor.sman17bekasi.ui.fragmentHome.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.model.jadwal.presence.ResponsePresence
import javax.inject.Inject

class StatusAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponsePresence, StatusHolder>(activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusHolder = StatusHolder(context,getView(parent,viewType), itemClickListener, longItemClickListener)
    /**
     * Every viewType maps to item_status.
     */
    override fun getItemResourceLayout(viewType: Int): Int = R.layout.item_status
}
