package com.miredor.smkputrapena.ui.activityFriendTeach.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.other.DataGuru
import com.miredor.smkputrapena.util.customview.CustomRoundedImageView

class GuruHolder(mContext: Context,
                   itemView: View,
                   itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
                   longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?)
    : BaseItemRecyclerViewHolder<DataGuru>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: DataGuru?) {
        // A null data or nip renders as "null" through the string template.
        itemView.findViewById<TextView>(R.id.textNo).text = "${data?.nip}"
        itemView.findViewById<TextView>(R.id.textName).text = data?.name

        itemView.findViewById<TextView>(R.id.textStatus).text = "Guru"
        // How the tint is applied depends on the background drawable type, and other types are
        // left untinted. hexColor must be a colour string Color.parseColor accepts, such as
        // "#RRGGBB"; a malformed value throws, a null one leaves the badge as it is. The row tints
        // its own copy (mutate) of the background.
        when(val colorBg = itemView.findViewById<View>(R.id.bgStatus).background?.mutate().takeIf { data?.presenceGuru?.hexColor != null }) {
            is ShapeDrawable -> colorBg.paint.color = Color.parseColor(data?.presenceGuru?.hexColor)
            is GradientDrawable ->  colorBg.setColor(Color.parseColor(data?.presenceGuru?.hexColor))
            is ColorDrawable ->  colorBg.color = Color.parseColor(data?.presenceGuru?.hexColor)
        }

        // This parses as (photo ?: null) != null, which is just a null check on photo. The
        // explicit placeholder covers recycled holders.
        if (data?.photo ?: null != null) {
            Glide.with(mContext)
                    .load(data?.photo)
                    .into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        }else itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)
    }
}
