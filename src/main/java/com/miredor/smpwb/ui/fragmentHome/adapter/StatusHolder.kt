/*
 * Shows one ResponsePresence row. The title goes into textStatus, and the dot view is coloured
 * with the status hex colour. Tapping the dot opens a popup menu that shows the status label.
 */
package com.miredor.smpwb.ui.fragmentHome.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.support.v7.widget.PopupMenu
import android.view.View
import android.widget.TextView
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.jadwal.presence.ResponsePresence

class StatusHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) : BaseItemRecyclerViewHolder<ResponsePresence>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: ResponsePresence?) {
        itemView.findViewById<TextView>(R.id.textStatus).text = data?.title

        // Tint this dot's own copy (mutate) of its background with the status colour, if there is
        // one, whichever drawable type backs it
        itemView.findViewById<View>(R.id.dot).let {
            // When hexColor is null, takeIf gives null, no when branch matches, and the dot keeps
            // its current colour. Otherwise hexColor must be a string that Color.parseColor
            // accepts, such as #RRGGBB.
            var bg = it.background?.mutate().takeIf { data?.status?.hexColor != null }

            // Background types other than these three are left unchanged.
            when (bg) {
                is ShapeDrawable ->
                    bg.paint.color = Color.parseColor(data?.status?.hexColor)
                is GradientDrawable ->
                    bg.setColor(Color.parseColor(data?.status?.hexColor))
                is ColorDrawable ->
                    bg.color = Color.parseColor(data?.status?.hexColor)
            }
        }

        // The listener is set again on each bind, so a recycled holder's popup uses the data from
        // the latest bind.
        itemView.findViewById<View>(R.id.dot).setOnClickListener {
            var popup = PopupMenu(mContext, it)
            // The popup has a single entry and no item-click handler is set.
            popup.menu.add(data?.status?.label)
            popup.show()
        }
    }

}
