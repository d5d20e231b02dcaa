/*
 * Feeds KBM records to a RecyclerView, where a null entry in data stands for a loading row.
 * getItemViewType picks the row type from that nullness, getItemResourceLayout maps the type to a
 * layout, and onCreateViewHolder builds either a KbmHolder or a LoadingHolder. The KbmView given
 * through setMListener is passed to each KbmHolder when it is created.
 */
package com.miredor.sman17bekasi.ui.activityKbm.adapter

import android.app.Activity
import android.view.ViewGroup

import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.jadwal.kbm.ResponseKbm
import com.miredor.sman17bekasi.ui.activityKbm.KbmView
import com.miredor.sman17bekasi.ui.generic.LoadingHolder

import javax.inject.Inject

class KbmAdapter @Inject constructor(activity: Activity) :
    BaseAdapterItemReyclerView<ResponseKbm, BaseItemRecyclerViewHolder<*>>(activity) {

    private var kbmView: KbmView? = null

    override fun getItemResourceLayout(viewType: Int): Int {
        return when(viewType){
            VIEW_TYPE_ITEM -> R.layout.item_kbm
            VIEW_TYPE_LOADING -> R.layout.row_load
            else -> viewType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseItemRecyclerViewHolder<*> {
        return if (viewType == VIEW_TYPE_ITEM){
            KbmHolder(
                context,
                getView(parent, viewType),
                itemClickListener,
                longItemClickListener,
                kbmView
            )
        }else{
            LoadingHolder(
                context,
                getView(parent, viewType),
                itemClickListener,
                longItemClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry is the loading placeholder; any other entry is a normal record row.
        return if (data[position] == null){
            VIEW_TYPE_LOADING
        }else{
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Call this before rows are created, because holders copy kbmView at construction and holders
     * that already exist keep the old value.
     */
    fun setMListener(kbmView: KbmView) {
        this.kbmView = kbmView
    }

}
