/*
 * Adapts a list of DataGuru the same way FriendAdapter handles students. A null entry becomes a
 * LoadingHolder row and every other entry becomes a GuruHolder row, inflated from the same
 * item_friend layout.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.other.DataGuru
import com.miredor.sman17bekasi.ui.generic.LoadingHolder
import javax.inject.Inject

class GuruAdapter @Inject constructor(activity: Activity
): BaseAdapterItemReyclerView<DataGuru, BaseItemRecyclerViewHolder<*>>(activity) {

    override fun getItemResourceLayout(viewType: Int): Int {
        // Teacher rows reuse item_friend, so GuruHolder finds the same view ids that FriendHolder
        // uses.
        return if (viewType == VIEW_TYPE_ITEM) R.layout.item_friend
        else if (viewType == VIEW_TYPE_LOADING) R.layout.row_load else viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        return if (viewType == VIEW_TYPE_ITEM) {
            GuruHolder(
                context,
                getView(parent, viewType),
                itemClickListener,
                longItemClickListener
            )
        } else {
            LoadingHolder(
                context,
                getView(parent, viewType),
                itemClickListener,
                longItemClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For [g, null], position 0 is a teacher row and position 1 is a loading row.
        return if (data[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

}
