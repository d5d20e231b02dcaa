/*
 * Fills one friend row from a DataTeman. It shows the NIPD number, the name, a class label and a
 * profile photo loaded with Glide. When no photo is set, it shows the built-in profile image
 * instead.
 */
package com.miredor.smpwb.ui.activityFriendTeach.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.other.DataTeman
import com.miredor.smpwb.util.customview.CustomRoundedImageView

class FriendHolder (mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?)
    : BaseItemRecyclerViewHolder<DataTeman>(mContext, itemView, itemClickListener, longItemClickListener) {

    /**
     * Silences the lint warning about building displayed text by concatenation, used for the class
     * label below.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(data: DataTeman?) {
        // For a null entry or a null nipd, toString on the null result shows the text "null".
        itemView.findViewById<TextView>(R.id.textNo).text = data?.nipd.toString()
        itemView.findViewById<TextView>(R.id.textName).text = data?.name
        // A null className also ends up as "null" inside the label, for example "Kelas : null".
        itemView.findViewById<TextView>(R.id.textStatus).text = "Kelas : ${data?.className}"

        // The else branch sets the built-in image, replacing whatever picture a reused row was
        // still showing.
        if (data?.photo != null) {
            Glide.with(mContext)
                    .load(data.photo)
                    .into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        } else itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)
    }
}
