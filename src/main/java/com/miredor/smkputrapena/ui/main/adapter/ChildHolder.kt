/*
 * Binds one Child row. A check image marks the child whose id equals the childId stored in
 * Preferences, and the profile image shows the child's photo through Glide or a default picture.
 */
package com.miredor.smkputrapena.ui.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.Child
import com.miredor.smkputrapena.util.customview.CustomRoundedImageView

class ChildHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
    private val preferences: Preferences?
) : BaseItemRecyclerViewHolder<Child>(mContext, itemView, itemClickListener, longItemClickListener) {
    override fun bind(data: Child?) {
        // Every branch sets the check's visibility, so a recycled row never keeps a mark from an
        // earlier child. With stored childId 7, the row for id 7 shows the check and the row for
        // id 9 hides it; with no stored id or no preferences, all rows hide it.
        if(preferences?.childId!=null){
            if(preferences.childId==data?.id){
                itemView.findViewById<ImageView>(R.id.imgDone).visibility = View.VISIBLE
            }else{
                itemView.findViewById<ImageView>(R.id.imgDone).visibility = View.GONE
            }
        }else {
            itemView.findViewById<ImageView>(R.id.imgDone).visibility = View.GONE
        }
        // With a null photo the default image is set, so a recycled row never keeps what it last
        // displayed.
        if(data?.photo!=null){
            Glide.with(mContext).load(data.photo).into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        }else{
            itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)
        }
    }
}
