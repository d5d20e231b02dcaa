/*
 * Fills one attendance row from a ResponseKehadiran: name, nipd and the statusFormat label go into
 * text views, and the status pill is tinted from statusFormat. A non-null raw status then
 * overrides both the label and the pill, so it wins whenever present.
 */
package com.miredor.sman17bekasi.ui.activityAbsensi.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.jadwal.kehadiran.ResponseKehadiran

class AbsensiHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener? )
    : BaseItemRecyclerViewHolder<ResponseKehadiran>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: ResponseKehadiran?) {
        itemView.findViewById<TextView>(R.id.textName).text = data?.siswa?.name
        // nipd is converted to text; a null siswa or nipd sets null text.
        itemView.findViewById<TextView>(R.id.textNo).text = data?.siswa?.nipd?.toString()
        itemView.findViewById<TextView>(R.id.textStatus).text = data?.statusFormat?.label
        // Tints this row's own copy (mutate) of bgStatus's background with statusFormat.hexColor; a
        // null hexColor leaves it as it is. Backgrounds of any other drawable type are left unchanged.
        itemView.findViewById<View>(R.id.bgStatus).apply {
            // mutate runs before the check, but takeIf yields null when hexColor is null, so no
            // branch matches. Color.parseColor throws IllegalArgumentException for a string it
            // cannot parse.
            val background: Drawable? = this.getBackground()?.mutate().takeIf { data?.statusFormat?.hexColor != null }
            if (background is ShapeDrawable) {
                background.paint.color = Color.parseColor(data?.statusFormat?.hexColor)
            } else if (background is GradientDrawable) {
                background.setColor(Color.parseColor(data?.statusFormat?.hexColor))
            } else if (background is ColorDrawable) {
                background.color = Color.parseColor(data?.statusFormat?.hexColor)
            }
        }

        val kehadiran = data?.status

        // The raw status replaces the statusFormat label, and the four known values swap in a new
        // drawable, discarding the tint above; e.g. "izin" gives shape_round_blue. Any other value
        // keeps the tinted pill but shows the raw text.
        if(kehadiran != null) {
            itemView.findViewById<TextView>(R.id.textStatus).text = kehadiran
            // Comparisons are exact and case-sensitive, so "Hadir" matches none.
            if (kehadiran == "hadir") {
                itemView.findViewById<View>(R.id.bgStatus).background = mContext.resources.getDrawable(R.drawable.shape_round_green)
            } else if (kehadiran == "izin") {
                itemView.findViewById<View>(R.id.bgStatus).background = mContext.resources.getDrawable(R.drawable.shape_round_blue)
            } else if (kehadiran == "sakit") {
                itemView.findViewById<View>(R.id.bgStatus).background = mContext.resources.getDrawable(R.drawable.shape_round_yellow)
            } else if (kehadiran == "tidak_hadir"){
                itemView.findViewById<View>(R.id.bgStatus).background = mContext.resources.getDrawable(R.drawable.shape_round_red)
            }
        }
    }
}
