/*
 * Fills one MainMenu row: bind copies the item's icon and title into the item_main views, and the
 * base holder keeps the context and click listeners passed in.
 */
package com.miredor.sman17bekasi.ui.fragmentHome.adapter

import android.content.Context
import android.view.View
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.menu.MainMenu
import kotlinx.android.synthetic.main.item_main.view.*

class MainHolder(
        mContext: Context,
        itemView: View,
        itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
        longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) : BaseItemRecyclerViewHolder<MainMenu>(mContext,itemView, itemClickListener, longItemClickListener) {
    override fun bind(data: MainMenu?) {
        // A null item or icon clears the image, so a recycled row never shows a stale icon.
        itemView.icon.setImageDrawable(data?.icon)
        itemView.textMenu.text = data?.title
    }

}
