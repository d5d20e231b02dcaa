/*
 * A RecyclerView holder that forwards its context, view and click listeners to
 * BaseItemRecyclerViewHolder and binds nothing, so its row shows its layout unchanged.
 */
package com.miredor.smkputrapena.ui.generic

import android.content.Context
import android.view.View
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder

class LoadingHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) : BaseItemRecyclerViewHolder<Any>(mContext, itemView, itemClickListener, longItemClickListener) {
    override fun bind(data: Any?) {}
}
