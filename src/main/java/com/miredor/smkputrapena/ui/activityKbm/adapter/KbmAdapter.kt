/*
 * Shows KBM records in a RecyclerView and puts a loading row wherever a data slot is null.
 * getItemViewType picks the type from that null check. onCreateViewHolder then builds a KbmHolder
 * for real items, passing the stored KbmView, or a LoadingHolder otherwise. setMListener must run
 * before rows are created, because each holder keeps the KbmView reference it receives at
 * creation.
 */
package com.miredor.smkputrapena.ui.activityKbm.adapter

import android.app.Activity
import android.view.ViewGroup

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smkputrapena.ui.activityKbm.KbmView
import com.miredor.smkputrapena.ui.generic.LoadingHolder

import javax.inject.Inject

class KbmAdapter @Inject constructor(activity: Activity) :
    BaseAdapterItemReyclerView<ResponseKbm, BaseItemRecyclerViewHolder<*>>(activity) {

    private var kbmView: KbmView? = null

    override fun getItemResourceLayout(viewType: Int): Int = when (viewType) {
        VIEW_TYPE_ITEM -> R.layout.item_kbm
        VIEW_TYPE_LOADING -> R.layout.row_load
        else -> viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemRecyclerViewHolder<*> {
        // Holders built before setMListener is called hold a null KbmView, so their buttons do
        // nothing.
        return if (viewType == VIEW_TYPE_ITEM) KbmHolder(
            context, getView(
                parent, viewType
            ), itemClickListener, longItemClickListener, kbmView
        )
        else LoadingHolder(
            context,
            getView(parent, viewType),
            itemClickListener,
            longItemClickListener
        )
    }

    override fun getItemViewType(position: Int): Int =
        if (data[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM

    fun setMListener(kbmView: KbmView) {
        this.kbmView = kbmView
    }

}
