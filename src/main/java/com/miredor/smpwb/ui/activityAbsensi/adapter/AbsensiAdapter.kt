/*
 * Supplies RecyclerView rows for a list of ResponseKehadiran records: each row is inflated from
 * item_friend and wrapped in an AbsensiHolder, which receives the adapter's context plus its click
 * and long-click listeners and fills the row.
 */
package com.miredor.smpwb.ui.activityAbsensi.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.jadwal.kehadiran.ResponseKehadiran
import javax.inject.Inject

class AbsensiAdapter @Inject constructor(activity: Activity) :
    BaseAdapterItemReyclerView<ResponseKehadiran, BaseItemRecyclerViewHolder<*>>(activity) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemRecyclerViewHolder<*> {
        return AbsensiHolder(
            context,
            getView(parent, viewType),
            itemClickListener,
            longItemClickListener
        )
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_friend
    }
}
