/*
 * Binds one Role row: its role text, and a check image shown only when the status stored in
 * Preferences equals the role string.
 */
package com.miredor.smkputrapena.ui.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.other.Role

class RoleHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
    private val preferences: Preferences?
) : BaseItemRecyclerViewHolder<Role>(mContext, itemView, itemClickListener, longItemClickListener) {
    override fun bind(data: Role?) {
        itemView.findViewById<TextView>(R.id.textRole).text = data?.role
        // INVISIBLE keeps the check's space, unlike GONE, so every row keeps one layout. A null
        // status with a null role counts as equal and shows the check.
        if(preferences?.status==data?.role){
            itemView.findViewById<ImageView>(R.id.imageDone).visibility =View.VISIBLE
        }else{
            itemView.findViewById<ImageView>(R.id.imageDone).visibility =View.INVISIBLE
        }
    }
}
