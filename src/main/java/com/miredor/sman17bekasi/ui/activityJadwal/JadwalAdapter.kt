/*
 * Creates one JadwalHolder for each schedule row. Every view type uses item_jadwal, and the
 * adapter's context and both click listeners are passed through to each holder.
 */
package com.miredor.sman17bekasi.ui.activityJadwal

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal
import javax.inject.Inject

class JadwalAdapter @Inject constructor(activity: Activity): BaseAdapterItemReyclerView<ResponseJadwal, JadwalHolder>(activity){

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_jadwal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JadwalHolder {
        return  JadwalHolder(context,getView(parent, viewType),itemClickListener, longItemClickListener)

    }
}
