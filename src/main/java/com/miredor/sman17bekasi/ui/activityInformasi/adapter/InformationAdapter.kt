/*
 * Builds list rows for ResponseInformasi entries, where a null entry in the data list stands for a
 * loading row instead of an article. getItemViewType picks the view type from the entry,
 * getItemResourceLayout maps that type to a layout id, and onCreateViewHolder pairs it with
 * InformationHolder or LoadingHolder, passing both click listeners through.
 */
package com.miredor.sman17bekasi.ui.activityInformasi.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.informasi.ResponseInformasi
import com.miredor.sman17bekasi.ui.generic.LoadingHolder
import javax.inject.Inject

class InformationAdapter @Inject constructor(activity: Activity) :
    BaseAdapterItemReyclerView<ResponseInformasi,BaseItemRecyclerViewHolder<*>>(activity) {

    /**
     * A view type that is neither VIEW_TYPE_ITEM nor VIEW_TYPE_LOADING is returned unchanged as if
     * it were a layout id.
     */
    override fun getItemResourceLayout(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_ITEM -> R.layout.item_article
            VIEW_TYPE_LOADING -> R.layout.row_load
            else -> viewType
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        return when (viewType){
            // Every type other than VIEW_TYPE_ITEM gets a LoadingHolder, not only
            // VIEW_TYPE_LOADING.
            VIEW_TYPE_ITEM ->
                InformationHolder(
                    context, getView(
                        parent,
                        viewType
                    ), itemClickListener,longItemClickListener
                )
            else ->
                LoadingHolder(
                    context, getView(
                        parent,
                        viewType
                    ), itemClickListener,longItemClickListener
                )
        }
    }
    // A null entry marks the loading row
    override fun getItemViewType(position: Int): Int {
        return if (data[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }
}
