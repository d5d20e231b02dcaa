/*
 * Feeds ResponseKehadiran attendance rows to a RecyclerView via the base adapter, creating each
 * row as an AbsensiHolder carrying the adapter's context and click and long-click listeners.
 */
package com.miredor.sman17bekasi.ui.activityAbsensi.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.jadwal.kehadiran.ResponseKehadiran
import javax.inject.Inject

class AbsensiAdapter @Inject constructor(
        activity: Activity
): BaseAdapterItemReyclerView<ResponseKehadiran, BaseItemRecyclerViewHolder<*>>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        return AbsensiHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
    }

    /**
     * Every viewType returns the item_friend layout, so all rows look alike.
     */
    override fun getItemResourceLayout(viewType: Int): Int { return R.layout.item_friend }

}
