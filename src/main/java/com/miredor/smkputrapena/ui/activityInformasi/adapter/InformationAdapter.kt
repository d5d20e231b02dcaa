/*
 * Feeds information articles into a list where a null entry stands for a loading row instead of an
 * article. getItemViewType turns each position into the item or loading type,
 * getItemResourceLayout maps that type to a layout, and onCreateViewHolder wraps the inflated view
 * in an InformationHolder or a LoadingHolder.
 */
package com.miredor.smkputrapena.ui.activityInformasi.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.informasi.ResponseInformasi
import com.miredor.smkputrapena.ui.generic.LoadingHolder
import javax.inject.Inject

class InformationAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponseInformasi, BaseItemRecyclerViewHolder<*>>(activity) {

    override fun getItemResourceLayout(viewType: Int): Int {
        when (viewType) {
            BaseAdapterItemReyclerView.VIEW_TYPE_ITEM -> return R.layout.item_article
            BaseAdapterItemReyclerView.VIEW_TYPE_LOADING -> return R.layout.row_load
        }

        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        // Any view type other than an item gets the loading row
        return if (viewType == BaseAdapterItemReyclerView.VIEW_TYPE_ITEM) {
            InformationHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        } else {
            LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The data list must be non-null by the time the list asks for types; a null element
        // inside it, not an absent one, selects the loading row.
        return if (data!![position] == null) BaseAdapterItemReyclerView.VIEW_TYPE_LOADING else BaseAdapterItemReyclerView.VIEW_TYPE_ITEM
    }
}
