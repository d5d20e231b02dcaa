/*
 * Fills one teacher row from a DataGuru with the NIP, the name, the fixed label "Guru" and a
 * profile photo. The status badge is tinted with the teacher's presence colour when one is given.
 * The photo is loaded with Glide, or the built-in profile image is shown when no photo is set.
 */
package com.miredor.smpwb.ui.activityFriendTeach.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.other.DataGuru
import com.miredor.smpwb.util.customview.CustomRoundedImageView

class GuruHolder (mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?)
    : BaseItemRecyclerViewHolder<DataGuru>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: DataGuru?) {
        // For a null entry or a null nip, toString on the null result shows the text "null".
        itemView.findViewById<TextView>(R.id.textNo).text = data?.nip.toString()
        itemView.findViewById<TextView>(R.id.textName).text = data?.name
        itemView.findViewById<TextView>(R.id.textStatus).text = "Guru"

        // Tint this row's own copy (mutate) of the status badge with the teacher's presence colour,
        // if there is one
        val background = itemView.findViewById<View>(R.id.bgStatus).background?.mutate().takeIf { data?.presenceGuru?.hexColor != null }
        // takeIf turns background into null when there is no presence colour, so no branch runs
        // and the badge keeps its current colour. Each drawable kind needs its own setter.
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque red, and a
        // malformed string throws IllegalArgumentException. Any other drawable kind is left
        // untinted.
        if (background is ShapeDrawable) {
            background.paint.color = Color.parseColor(data?.presenceGuru?.hexColor)
        } else if (background is GradientDrawable) {
            background.setColor(Color.parseColor(data?.presenceGuru?.hexColor))
        } else if (background is ColorDrawable) {
            background.setColor(Color.parseColor(data?.presenceGuru?.hexColor))
        }

        // The else branch sets the built-in image, replacing whatever picture a reused row was
        // still showing.
        if (data?.photo != null) {
            Glide.with(mContext)
                    .load(data?.photo)
                    .into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        } else itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)
    }

}
