/*
 * Holds one answer row built from the layout that AnswerAdapter supplies. Its bind reads nothing
 * from the item, so each row shows the layout as inflated, and the listeners go to the base
 * holder.
 */
package com.miredor.smpwb.ui.fragmentKuisioner.adapter

import android.content.Context
import android.view.View
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.Dummy

class AnswerHolder(
        mContext: Context,
        itemView: View,
        itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
        longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) :
        BaseItemRecyclerViewHolder<Dummy>(mContext,itemView,itemClickListener,longItemClickListener) {
    override fun bind(data: Dummy?) {

    }
}
