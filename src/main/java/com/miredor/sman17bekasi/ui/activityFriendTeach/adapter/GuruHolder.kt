package com.miredor.sman17bekasi.ui.activityFriendTeach.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.other.DataGuru
import com.miredor.sman17bekasi.util.customview.CustomRoundedImageView

class GuruHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
): BaseItemRecyclerViewHolder<DataGuru>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: DataGuru?) {
        // A null nip shows the literal text "null".
        itemView.findViewById<TextView>(R.id.textNo).text = "${data?.nip}"
        itemView.findViewById<TextView>(R.id.textName).text = data?.name
        itemView.findViewById<TextView>(R.id.textStatus).text = "Guru"

        // The status colour comes from presenceGuru.hexColor; without one the badge is left as it
        // is. The row tints its own copy (mutate) of the background.
        // Color.parseColor takes forms like "#RRGGBB" and throws on anything it cannot parse.
        // Backgrounds of other drawable types keep their own colour.
        when (val background = itemView.findViewById<View>(R.id.bgStatus).background?.mutate().takeIf { data?.presenceGuru?.hexColor != null }) {
            is ShapeDrawable -> background.paint.color = Color.parseColor(data?.presenceGuru?.hexColor!!)
            is GradientDrawable -> background.setColor(Color.parseColor(data?.presenceGuru?.hexColor!!))
            is ColorDrawable -> background.color = Color.parseColor(data?.presenceGuru?.hexColor!!)
        }

        if (data?.photo != null) {
            Glide.with(mContext)
                .load(data.photo)
                .into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        } else {
            // Recycled holders need this reset, or the previous row's photo remains.
            itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)
        }
    }

}
