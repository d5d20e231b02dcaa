/*
 * Gives every schedule row the item_jadwal layout and a JadwalHolder; viewType is ignored, so the
 * list has a single row kind with the adapter's click listeners passed through.
 */
package com.miredor.smpwb.ui.activityJadwal

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal
import javax.inject.Inject

class JadwalAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponseJadwal, JadwalHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JadwalHolder {
        return JadwalHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_jadwal
    }
}
