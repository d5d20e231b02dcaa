/*
 * Binds one DataTeman into an item_friend row. It sets the number, name and class text, then loads
 * the photo with Glide or falls back to a bundled profile image.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.other.DataTeman
import com.miredor.sman17bekasi.util.customview.CustomRoundedImageView

class FriendHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
): BaseItemRecyclerViewHolder<DataTeman>(mContext, itemView, itemClickListener, longItemClickListener) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: DataTeman?) {
        // The string template renders a null data or nipd as the text "null". textName below is
        // given the null itself.
        itemView.findViewById<TextView>(R.id.textNo).text = "${data?.nipd}"
        itemView.findViewById<TextView>(R.id.textName).text = data?.name
        // With no className this reads "Kelas : null".
        itemView.findViewById<TextView>(R.id.textStatus).text = "Kelas : ${data?.className}"
        if (data?.photo != null) {
            Glide.with(mContext)
                .load(data.photo)
                .into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        } else {
            // The placeholder has to be set explicitly, because a recycled row would otherwise
            // keep the previous item's photo.
            itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)
        }
    }

}
