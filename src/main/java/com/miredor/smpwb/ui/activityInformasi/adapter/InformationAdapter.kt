/*
 * Feeds a RecyclerView with ResponseInformasi entries, where a null entry in the adapter's data
 * stands for a loading row. getItemViewType picks the view type from each entry,
 * getItemResourceLayout maps that type to a layout, and onCreateViewHolder builds the matching
 * holder, passing the adapter's click listeners to both holder kinds.
 */
package com.miredor.smpwb.ui.activityInformasi.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.informasi.ResponseInformasi
import com.miredor.smpwb.ui.generic.LoadingHolder
import javax.inject.Inject

class InformationAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponseInformasi, BaseItemRecyclerViewHolder<*>>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        // Any view type other than VIEW_TYPE_ITEM gets a LoadingHolder, not only
        // VIEW_TYPE_LOADING.
        return if (viewType == BaseAdapterItemReyclerView.VIEW_TYPE_ITEM) {
            InformationHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        } else {
            LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        }
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return when (viewType) {
            BaseAdapterItemReyclerView.VIEW_TYPE_ITEM -> {
                R.layout.item_article
            }
            BaseAdapterItemReyclerView.VIEW_TYPE_LOADING -> {
                R.layout.row_load
            }
            else -> {
                // An unknown view type is handed back unchanged as the layout id.
                viewType
            }
        }
    }

    // A null entry marks the loading row
    override fun getItemViewType(position: Int): Int {
        return if (data[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }
}
