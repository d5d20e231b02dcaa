/*
 * View holder for one answer row, built by AnswerAdapter with its context, inflated view and click
 * listeners.
 */
package com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter

import android.content.Context
import android.view.View
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.Dummy

class AnswerHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
): BaseItemRecyclerViewHolder<Dummy>(mContext, itemView, itemClickListener, longItemClickListener){
    /**
     * Accepts a null Dummy and reads nothing from it, leaving the row's views as the layout
     * inflated them.
     */
    override fun bind(data: Dummy?) {

    }
}
