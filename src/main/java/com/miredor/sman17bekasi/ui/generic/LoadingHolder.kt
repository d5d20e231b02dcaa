/*
 * Holds the loading row of a recycler list. There is nothing to bind, so bind ignores its data and
 * leaves the item view as it was given.
 */
package com.miredor.sman17bekasi.ui.generic

import android.content.Context
import android.view.View
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder

class LoadingHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) : BaseItemRecyclerViewHolder<Any?>(mContext, itemView, itemClickListener, longItemClickListener) {
    override fun bind(data: Any?) {

    }
}
