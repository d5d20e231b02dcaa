/*
 * Binds one Child row: a check image marks the child whose id matches the child id in Preferences,
 * and the profile image shows the child's photo through Glide or else a default picture.
 */
package com.miredor.smpwb.ui.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.Child
import com.miredor.smpwb.util.customview.CustomRoundedImageView

class ChildHolder(mContext: Context, itemView: View,
                  itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
                  longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
                  private val preferences: Preferences?) : BaseItemRecyclerViewHolder<Child>
    (mContext, itemView, itemClickListener, longItemClickListener){

    override fun bind(data: Child?) {
        // The null check keeps the mark hidden when nothing is stored; without it, a row whose id
        // is also null would compare equal and show the mark.
        if (preferences?.childId != null){
            // For example, a stored id of 3 shows the mark on the row with id 3 and hides it on
            // the row with id 4; GONE frees the space rather than keeping it.
            if (preferences.childId == data?.id){
                itemView.findViewById<ImageView>(R.id.imgDone).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.imgDone).visibility = View.GONE
            }
        } else {
            itemView.findViewById<ImageView>(R.id.imgDone).visibility = View.GONE
        }

        // The photo is loaded only when the child has one; otherwise the default image is set, so a
        // recycled row never keeps the previous child's photo.
        if (data?.photo != null) {
            Glide.with(mContext)
                .load(data.photo)
                .into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        } else itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)

    }

}
