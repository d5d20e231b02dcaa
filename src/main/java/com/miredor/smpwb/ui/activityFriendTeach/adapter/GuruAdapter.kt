/*
 * Recycler adapter for the guru list. It shows a loading row for each null entry in its data and a
 * teacher row for every other entry. getItemViewType picks the type, getItemResourceLayout maps
 * that type to a layout, and onCreateViewHolder inflates the layout into the matching holder.
 */
package com.miredor.smpwb.ui.activityFriendTeach.adapter

import android.app.Activity
import android.view.ViewGroup

import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.other.DataGuru
import com.miredor.smpwb.ui.generic.LoadingHolder

import javax.inject.Inject

class GuruAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<DataGuru, BaseItemRecyclerViewHolder<*>>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        return if(viewType == BaseAdapterItemReyclerView.VIEW_TYPE_ITEM){
            GuruHolder(context, getView(parent, viewType), itemClickListener,longItemClickListener)
        }else{
            // Every type other than VIEW_TYPE_ITEM gets the loading holder.
            LoadingHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
        }
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return when(viewType){
            // Teacher rows reuse the friend row layout, and GuruHolder fills the same view ids.
            VIEW_TYPE_ITEM ->  R.layout.item_friend
            VIEW_TYPE_LOADING -> R.layout.row_load
            else -> viewType
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry marks where the loading row appears.
        return if (data[position] == null) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

}
