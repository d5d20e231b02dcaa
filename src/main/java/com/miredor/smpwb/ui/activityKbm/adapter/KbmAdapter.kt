/*
 * Feeds a RecyclerView with ResponseKbm rows, where a null entry in the data list stands for a
 * loading row. The view type chosen for each position picks both the layout and the holder class.
 * The KbmView set through setMListener is passed into each item holder as it is created.
 */
package com.miredor.smpwb.ui.activityKbm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smpwb.ui.activityKbm.KbmView
import com.miredor.smpwb.ui.generic.LoadingHolder

import javax.inject.Inject

class KbmAdapter @Inject constructor(
    activity: Activity
) :
    BaseAdapterItemReyclerView<ResponseKbm, BaseItemRecyclerViewHolder<*>>(activity) {

    private var kbmView: KbmView? = null

    override fun getItemResourceLayout(viewType: Int): Int {
        return when(viewType){
            VIEW_TYPE_ITEM->{
                R.layout.item_kbm
            }
            VIEW_TYPE_LOADING->{
                R.layout.row_load
            }
            else->{
                // Any other type is used as a layout resource id itself.
                viewType
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        return if (viewType == VIEW_TYPE_ITEM){
            val view = getView(parent, viewType)
            KbmHolder(context, view, itemClickListener, longItemClickListener, kbmView)
        }else{
            val view = getView(parent, viewType)
            LoadingHolder(context, view, itemClickListener, longItemClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position]==null){
            VIEW_TYPE_LOADING
        }else{
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Call this before the list is shown. Holders keep the kbmView they were built with, so ones
     * created earlier hold null and their buttons do nothing.
     */
    fun setMListener(kbmView: KbmView) {
        this.kbmView = kbmView
    }

}
