/*
 * Recycler adapter for Role rows that inflates item_role through the base class and gives each
 * RoleHolder the click listeners and the injected Preferences, whose status decides which role row
 * is marked.
 */
package com.miredor.smpwb.ui.main.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.other.Role
import javax.inject.Inject

class RoleAdapter @Inject constructor(
    activity: Activity, preferences: Preferences
) :
    BaseAdapterItemReyclerView<Role, RoleHolder>(
        activity
    ) {

    private val mPreferences : Preferences = preferences

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RoleHolder {
        return RoleHolder(context, getView(viewGroup, viewType),
            itemClickListener,
            longItemClickListener,
            mPreferences)
    }

    override fun getItemResourceLayout(viewType: Int) = R.layout.item_role
}
