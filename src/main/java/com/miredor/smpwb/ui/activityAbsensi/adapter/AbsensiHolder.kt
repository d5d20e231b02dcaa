/*
 * Fills one row from a ResponseKehadiran by putting the name, nipd and status label into three
 * TextViews, then colouring the bgStatus view. The colouring runs in two passes: the statusFormat
 * hexColor first tints the existing background, then a non-null status overrides the label text
 * and, for four known values, swaps in a fixed rounded drawable that discards that tint.
 */
package com.miredor.smpwb.ui.activityAbsensi.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.jadwal.kehadiran.ResponseKehadiran

class AbsensiHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) : BaseItemRecyclerViewHolder<ResponseKehadiran>(
    mContext, itemView, itemClickListener, longItemClickListener
) {

    /**
     * A null data or null nested field sets the texts to null, which leaves them empty; a null
     * hexColor makes takeIf yield null, so no when branch runs.
     */
    override fun bind(data: ResponseKehadiran?) {
        itemView.findViewById<TextView>(R.id.textName).text = data?.siswa?.name
        itemView.findViewById<TextView>(R.id.textNo).text = data?.siswa?.nipd?.toString()
        itemView.findViewById<TextView>(R.id.textStatus).text = data?.statusFormat?.label
        // Only shape, gradient and color backgrounds take the hexColor tint, on this row's own copy
        // (mutate). Any other background, or a null hexColor, leaves it unchanged.
        when (val shapeView = itemView.findViewById<View>(R.id.bgStatus).background?.mutate().takeIf { data?.statusFormat?.hexColor != null }) {
            is ShapeDrawable -> {
                // Color.parseColor throws IllegalArgumentException when hexColor is not a colour
                // string such as #RRGGBB, so a malformed value fails the bind.
                shapeView.paint.color = Color.parseColor(data?.statusFormat?.hexColor)
            }
            is GradientDrawable -> {
                shapeView.setColor(Color.parseColor(data?.statusFormat?.hexColor))
            }
            is ColorDrawable -> {
                shapeView.color = Color.parseColor(data?.statusFormat?.hexColor)
            }
        }

        if (data?.status != null) {
            itemView.findViewById<TextView>(R.id.textStatus).text = data.status

            // Matches are exact and case-sensitive; any other status, such as "Hadir", keeps the
            // tinted background from above while still showing the raw status text.
            if (data.status == "hadir") {
                itemView.findViewById<View>(R.id.bgStatus).background =
                    mContext.resources.getDrawable(R.drawable.shape_round_green)
            } else if (data.status == "izin") {
                itemView.findViewById<View>(R.id.bgStatus).background =
                    mContext.resources.getDrawable(R.drawable.shape_round_blue)
            } else if (data.status == "sakit") {
                itemView.findViewById<View>(R.id.bgStatus).background =
                    mContext.resources.getDrawable(R.drawable.shape_round_yellow)
            } else if (data.status == "tidak_hadir") {
                itemView.findViewById<View>(R.id.bgStatus).background =
                    mContext.resources.getDrawable(R.drawable.shape_round_red)
            }

        }
    }
}
