/*
 * Fills one classmate row: student number, name and class label go into text views, and the
 * profile picture is loaded with Glide or replaced by a bundled placeholder.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.other.DataTeman
import com.miredor.smkputrapena.util.customview.CustomRoundedImageView

class FriendHolder(mContext: Context,
                   itemView: View,
                   itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
                   longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?)
    : BaseItemRecyclerViewHolder<DataTeman>(mContext, itemView, itemClickListener, longItemClickListener) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: DataTeman?) {
        // toString on a null value gives the text "null", so a missing nipd shows that word rather
        // than a blank; a missing className likewise reads "Kelas : null".
        itemView.findViewById<TextView>(R.id.textNo).text = data?.nipd.toString()
        itemView.findViewById<TextView>(R.id.textName).text = data?.name
        itemView.findViewById<TextView>(R.id.textStatus).text = "Kelas : ${data?.className}"

        // The else branch sets the placeholder explicitly because a recycled view may still hold
        // the previous row's photo.
        if (data?.photo != null) {
            Glide.with(mContext)
                    .load(data.photo)
                    .into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        }else itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)
    }
}
