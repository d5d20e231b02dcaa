/*
 * Adapts a list of Role items to RecyclerView rows inflated from item_role, one layout for every
 * view type. Each RoleHolder gets the adapter's click and long-click listeners and the injected
 * Preferences, which it reads to mark the current role.
 */
package com.miredor.smkputrapena.ui.main.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.other.Role
import javax.inject.Inject

class RoleAdapter @Inject constructor(
    activity: Activity,
    private val mPreferences: Preferences
):BaseAdapterItemReyclerView<Role, RoleHolder>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleHolder {
        return RoleHolder(
            context, getView(parent, viewType), itemClickListener,longItemClickListener,mPreferences
        )
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_role
    }
}
