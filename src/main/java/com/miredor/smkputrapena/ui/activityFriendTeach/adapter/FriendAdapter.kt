/*
 * Shows classmates (DataTeman) in a RecyclerView where a null entry in the data list stands for a
 * loading row. getItemViewType picks the type from the entry, and both getItemResourceLayout and
 * onCreateViewHolder branch on that same type to inflate and bind the matching row.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.other.DataTeman
import com.miredor.smkputrapena.ui.generic.LoadingHolder
import javax.inject.Inject

class FriendAdapter @Inject constructor(activity: Activity)
    : BaseAdapterItemReyclerView<DataTeman, BaseItemRecyclerViewHolder<*>>(activity) {

    override fun getItemResourceLayout(viewType: Int): Int =
            when(viewType) {
                VIEW_TYPE_ITEM -> R.layout.item_friend
                VIEW_TYPE_LOADING -> R.layout.row_load
                else -> viewType
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> =
            when(viewType) {
                VIEW_TYPE_ITEM -> FriendHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
                else -> LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
            }

    /**
     * A null entry at any position is drawn as a loading row; every other entry becomes a
     * FriendHolder.
     */
    override fun getItemViewType(position: Int): Int = if(data[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
}
