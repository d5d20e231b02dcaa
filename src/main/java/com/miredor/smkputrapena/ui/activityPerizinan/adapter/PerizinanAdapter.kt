/*
 * Shows a list of ResponsePerizinan rows, where a null entry in the data stands for a loading row.
 * The view type chosen per position selects both the layout and the holder: PerizinanHolder for
 * items, LoadingHolder for everything else.
 */
package com.miredor.smkputrapena.ui.activityPerizinan.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.history.ResponsePerizinan
import com.miredor.smkputrapena.ui.generic.LoadingHolder
import javax.inject.Inject

class PerizinanAdapter @Inject constructor(activity: Activity)
    : BaseAdapterItemReyclerView<ResponsePerizinan, BaseItemRecyclerViewHolder<*>>(activity) {


    override fun getItemResourceLayout(viewType: Int): Int {
        return if (viewType == VIEW_TYPE_ITEM) {
            R.layout.item_perizinan
        } else if (viewType == VIEW_TYPE_LOADING) {
            R.layout.row_load
        } else {
            viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        return if (viewType == VIEW_TYPE_ITEM) {
            PerizinanHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        } else {
            LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For data [a, b, null], positions 0 and 1 get item rows and position 2 gets the loading
        // row.
        return if (data[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

}
