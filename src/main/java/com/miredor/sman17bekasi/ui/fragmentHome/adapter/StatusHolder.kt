/*
 * Renders one presence status row: bind writes the title, tints the dot with the status hex colour
 * and makes tapping the dot open a popup showing the status label. Each bind replaces the dot's
 * click listener, so the popup always shows the most recently bound item.
 */
package com.miredor.sman17bekasi.ui.fragmentHome.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.support.v7.widget.PopupMenu
import android.view.View
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.jadwal.presence.ResponsePresence
import kotlinx.android.synthetic.main.item_status.view.*

class StatusHolder(
        mContext: Context,
        itemView: View,
        itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
        longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) : BaseItemRecyclerViewHolder<ResponsePresence>(mContext,itemView, itemClickListener, longItemClickListener) {
    override fun bind(data: ResponsePresence?) {
        itemView.textStatus.text = data?.title

        // Tint this dot's own copy (mutate) of its background with the status colour, if there is
        // one, whatever kind of drawable it is
        val shape: Drawable? = itemView.findViewById<View>(R.id.dot).background?.mutate().takeIf { data?.status?.hexColor != null }
        // With no hexColor, shape is null and no branch runs, so the dot keeps whatever colour its
        // drawable already had.
        if (shape is ShapeDrawable) {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; "#4CAF50" gives an opaque
            // green, and an unparseable string throws.
            shape.paint.color = Color.parseColor(data?.status?.hexColor)
        }else if (shape is GradientDrawable){
            shape.setColor(Color.parseColor(data?.status?.hexColor))
        }else if(shape is ColorDrawable){
            shape.color = Color.parseColor(data?.status?.hexColor)
        }

        itemView.dot.setOnClickListener {
            // The popup is anchored to the clicked dot.
            var popMenu = PopupMenu(mContext, it!!)
            popMenu.menu.add(data?.status?.label)
            popMenu.show()
        }
    }
}
