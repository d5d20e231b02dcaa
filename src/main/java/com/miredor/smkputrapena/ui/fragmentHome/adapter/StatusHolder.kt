/*
 * Shows one presence entry as a row with its title, a dot tinted with the status's hex colour, and
 * a popup that shows the status label when the dot is tapped. The tint is applied by checking
 * which drawable type backs the dot.
 */
package com.miredor.smkputrapena.ui.fragmentHome.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.support.v7.widget.PopupMenu
import android.view.View
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.jadwal.presence.ResponsePresence
import kotlinx.android.synthetic.main.item_status.view.*

class StatusHolder(mContext: Context, itemView: View,
                   itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
                   longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?)
    : BaseItemRecyclerViewHolder<ResponsePresence>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: ResponsePresence?) {
        itemView.textStatus.text = data?.title

        // Tint this dot's own copy (mutate) of its background with the status colour, if there is
        // one, whatever drawable type backs it
        val background = itemView.dot.background?.mutate().takeIf { data?.status?.hexColor != null }
        // Only these three drawable types are recoloured; any other type, or a null background
        // when there is no colour, leaves the dot unchanged. For example, "#FF0000" parses to
        // opaque red.
        when (background) {
            is ShapeDrawable -> background.paint.color = Color.parseColor(data?.status?.hexColor)
            is GradientDrawable -> background.setColor(Color.parseColor(data?.status?.hexColor))
            is ColorDrawable -> background.color = Color.parseColor(data?.status?.hexColor)
        }

        // Each bind sets a new listener that replaces the old one, so a recycled row's popup
        // always shows the label of the item bound last.
        itemView.dot.setOnClickListener { v ->
            val popup = PopupMenu(mContext, v!!)
            // The popup has a single entry, the label, and no menu-item listener is set, so
            // picking it does nothing.
            popup.menu.add(data?.status?.label)
            popup.show()
        }
    }
}
