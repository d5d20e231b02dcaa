/*
 * Binds one Role row by showing its role text and marking it when it equals the status stored in
 * Preferences.
 */
package com.miredor.smpwb.ui.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.other.Role

class RoleHolder(mContext: Context,
                 itemView: View,
                 itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
                 longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
                 private val preferences: Preferences?)
    : BaseItemRecyclerViewHolder<Role>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: Role?) {
        itemView.findViewById<TextView>(R.id.textRole).text = data?.role
        // This is plain equality on nullable values, so if preferences is absent or status is
        // unset, a row with a null role still matches and shows the mark.
        if (preferences?.status == data?.role){
            itemView.findViewById<ImageView>(R.id.imageDone).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the mark's space reserved in the layout, unlike GONE.
            itemView.findViewById<ImageView>(R.id.imageDone).visibility = View.INVISIBLE
        }
    }
}
