/*
 * Lists schedule rows with a single view type, so every position uses the item_jadwal layout and a
 * JadwalHolder, whatever type is passed in.
 */
package com.miredor.smkputrapena.ui.activityJadwal

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal
import javax.inject.Inject

class JadwalAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponseJadwal, JadwalHolder>(activity) {
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_jadwal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JadwalHolder {
        return JadwalHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
    }
}
