/*
 * Shows ResponsePerizinan items in a RecyclerView and treats a null entry in the data list as a
 * loading row. getItemViewType picks the type for each position, onCreateViewHolder builds a
 * PerizinanHolder or a LoadingHolder for that type, and getItemResourceLayout maps the type to the
 * item_perizinan or row_load layout.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.history.ResponsePerizinan
import com.miredor.sman17bekasi.ui.generic.LoadingHolder
import javax.inject.Inject

class PerizinanAdapter @Inject
constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponsePerizinan, BaseItemRecyclerViewHolder<*>>(activity) {

    override fun getItemViewType(position: Int): Int {
        // A null entry at the position marks a loading row; every non-null item becomes a regular
        // row.
        return if (data.get(position) == null) {
            BaseAdapterItemReyclerView.VIEW_TYPE_LOADING
        } else {
            BaseAdapterItemReyclerView.VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        if (viewType == BaseAdapterItemReyclerView.VIEW_TYPE_ITEM) return PerizinanHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        // Any view type other than VIEW_TYPE_ITEM gets a LoadingHolder.
        return LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        // A view type that is neither item nor loading is returned unchanged instead of being
        // mapped to a layout.
        return if (viewType == BaseAdapterItemReyclerView.VIEW_TYPE_ITEM) R.layout.item_perizinan else if (viewType == BaseAdapterItemReyclerView.VIEW_TYPE_LOADING) R.layout.row_load else viewType
    }
}
