/*
 * Binds one Child row: a check mark shows only for the child whose id matches the one stored in
 * Preferences, and the profile image shows the child's photo or a default. Both views are set on
 * every bind, so reused rows carry nothing over.
 */
package com.miredor.sman17bekasi.ui.main.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.Child
import com.miredor.sman17bekasi.util.customview.CustomRoundedImageView
import kotlinx.android.synthetic.main.item_child.view.*

class ChildHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?, private val preferences: Preferences?)
    : BaseItemRecyclerViewHolder<Child>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: Child?) {
        // Checking for null first means a stored id of null never matches a child whose id is also
        // null.
        if (preferences?.childId != null) {
            if (preferences?.childId == data?.id) {
                // For example, with stored id 7 the row for id 7 shows the mark and the row for id
                // 5 hides it.
                itemView.imgDone.visibility = View.VISIBLE
            } else {
                itemView.imgDone.visibility = View.GONE
            }
        } else {
            itemView.imgDone.visibility = View.GONE
        }

        // Without a photo, Glide is not called and the default image is set, so a recycled row
        // never keeps the previous child's photo.
        if (data?.photo != null) {
            Glide.with(mContext)
                    .load(data.photo)
                    .into(itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile))
        } else {
            itemView.findViewById<CustomRoundedImageView>(R.id.imageProfile).setImageResource(R.mipmap.image_profile)
        }

    }
}
