/*
 * Holder for rows of AnswerAdapter; it only passes its context, view and listeners on to the base
 * holder.
 */
package com.miredor.smkputrapena.ui.fragmentKuisioner.adapter

import android.content.Context
import android.view.View
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.Dummy

class AnswerHolder (mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) :
    BaseItemRecyclerViewHolder<Dummy>(mContext, itemView, itemClickListener, longItemClickListener) {
    /**
     * Does nothing, so each row keeps its inflated layout and the data, even null, is ignored.
     */
    override fun bind(data: Dummy?) {

    }
}
