/*
 * Recycler adapter for the teman list. It shows a loading row for each null entry in its data and
 * a friend row for every other entry. getItemViewType picks the type from the entry,
 * getItemResourceLayout turns that type into a layout, and onCreateViewHolder inflates it into the
 * matching holder.
 */
package com.miredor.smpwb.ui.activityFriendTeach.adapter

import android.app.Activity
import android.view.ViewGroup

import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.other.DataTeman
import com.miredor.smpwb.ui.generic.LoadingHolder

import javax.inject.Inject

class FriendAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<DataTeman, BaseItemRecyclerViewHolder<*>>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        return if(viewType == BaseAdapterItemReyclerView.VIEW_TYPE_ITEM){
            FriendHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        }else{
            // Every type other than VIEW_TYPE_ITEM gets the loading holder.
            LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        }
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return when(viewType){
            VIEW_TYPE_ITEM ->  R.layout.item_friend
            VIEW_TYPE_LOADING -> R.layout.row_load
            else -> viewType
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position] == null) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }
}
