/*
 * Supplies RecyclerView rows for a list of ResponseKehadiran items. Every row is inflated from one
 * shared layout and wrapped in an AbsensiHolder, which gets the adapter's context and its click
 * and long-click listeners.
 */
package com.miredor.smkputrapena.ui.activityAbsensi.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.jadwal.kehadiran.ResponseKehadiran
import javax.inject.Inject

class AbsensiAdapter @Inject constructor(activity: Activity): BaseAdapterItemReyclerView<ResponseKehadiran, BaseItemRecyclerViewHolder<*>>(activity) {


    /**
     * viewType is ignored, so all rows use the same layout whatever type they report.
     */
    override fun getItemResourceLayout(viewType: Int): Int {

        return R.layout.item_friend

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {

        return AbsensiHolder (

            context,

            getView(parent, viewType),

            itemClickListener,

            longItemClickListener

        )

    }


}
