/*
 * Fills one MainMenu row of the more list by putting the item's icon drawable and title into the
 * row's icon and textTitle views. The click listeners go unchanged to the base holder.
 */
package com.miredor.smpwb.ui.fragmentHome.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.menu.MainMenu

class MoreHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) : BaseItemRecyclerViewHolder<MainMenu>(mContext, itemView, itemClickListener, longItemClickListener) {

    /**
     * A null item blanks both views, because the safe calls pass null as the drawable and as the
     * text.
     */
    override fun bind(data: MainMenu?) {
        itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(data?.icon)
        itemView.findViewById<TextView>(R.id.textTitle).text = data?.title
    }

}
