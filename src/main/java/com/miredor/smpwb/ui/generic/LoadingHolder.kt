/*
 * Recycler view holder for a loading row: it passes the context, view and listeners to the base
 * holder, and bind ignores its data because the row shows no item.
 */
package com.miredor.smpwb.ui.generic

import android.content.Context
import android.view.View
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder

class LoadingHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?)
    : BaseItemRecyclerViewHolder<Any>(mContext, itemView, itemClickListener, longItemClickListener)
{
    override fun bind(data: Any?) { /* Empty */ }
}
