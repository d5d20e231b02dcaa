/*
 * Shows ResponsePerizinan rows in a RecyclerView and uses a null entry as a loading row.
 * getItemViewType picks the type from the entry's nullness, getItemResourceLayout maps that type
 * to a layout, and onCreateViewHolder builds the matching holder.
 */
package com.miredor.smpwb.ui.activityPerizinan.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.history.ResponsePerizinan
import com.miredor.smpwb.ui.generic.LoadingHolder
import javax.inject.Inject

class PerizinanAdapter @Inject
constructor(activity: Activity) : BaseAdapterItemReyclerView<ResponsePerizinan, BaseItemRecyclerViewHolder<*>>(activity) {

    override fun getItemResourceLayout(viewType: Int): Int {
        // The parameter is shadowed to hold the layout id, so a type that is neither constant
        // comes back unchanged as if it were a layout id.
        var viewType = viewType
        when (viewType) {
            VIEW_TYPE_ITEM -> viewType = R.layout.item_perizinan

            VIEW_TYPE_LOADING -> viewType = R.layout.row_load
            else -> {
            }
        }

        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        var res: BaseItemRecyclerViewHolder<*>
        when (viewType) {
            VIEW_TYPE_ITEM -> res = PerizinanHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)

            VIEW_TYPE_LOADING -> res = LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
            else -> res = LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        }

        return res
    }

    override fun getItemViewType(position: Int): Int {
        // For example, data [a, b, null] shows two item rows followed by one loading row.
        return if (data[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM

    }
}
