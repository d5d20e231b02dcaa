/*
 * Fills one item_main row from a MainMenu item by putting its icon and title into the row's views.
 * The two listeners are only forwarded to the base holder, so this class adds no click handling.
 */
package com.miredor.smkputrapena.ui.fragmentHome.adapter

import android.content.Context
import android.view.View
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.menu.MainMenu
import kotlinx.android.synthetic.main.item_main.view.*

class MainHolder(mContext: Context, itemView: View,
                 itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
                 longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?)
    : BaseItemRecyclerViewHolder<MainMenu>(mContext, itemView, itemClickListener, longItemClickListener) {

    // A null item clears the icon and leaves the text empty, because the safe calls pass null to
    // both views.
    override fun bind(data: MainMenu?) {
        itemView.icon.setImageDrawable(data?.icon)
        itemView.textMenu.text = data?.title
    }
}
