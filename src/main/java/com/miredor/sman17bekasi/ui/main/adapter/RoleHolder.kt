/*
 * Shows a role's name and marks the row whose role equals the status stored in Preferences.
 */
package com.miredor.sman17bekasi.ui.main.adapter

import android.content.Context
import android.view.View
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.other.Role
import kotlinx.android.synthetic.main.item_role.view.*

class RoleHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?, private val preferences: Preferences?)
    : BaseItemRecyclerViewHolder<Role>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: Role?) {
        itemView.textRole.text = data?.role
        // INVISIBLE keeps the mark's space, so the text stays in the same place whether or not the
        // row is marked.
        if (preferences?.status == data?.role)
            itemView.imageDone.visibility = View.VISIBLE
        else
            itemView.imageDone.visibility = View.INVISIBLE
    }
}
