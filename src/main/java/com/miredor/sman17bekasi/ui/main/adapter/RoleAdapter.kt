/*
 * Recycler adapter for Role rows that uses the item_role layout. It passes the injected
 * Preferences to every RoleHolder, which compares each role with the stored status. context must
 * be non-null when holders are created.
 */
package com.miredor.sman17bekasi.ui.main.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.other.Role
import javax.inject.Inject

class RoleAdapter @Inject constructor(activity: Activity, preferences: Preferences) : BaseAdapterItemReyclerView<Role, RoleHolder>(activity) {
    private var mPreferences: Preferences? = null

    init {
        mPreferences = preferences
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_role
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleHolder {
        return RoleHolder(context!!, getView(parent, viewType), itemClickListener, longItemClickListener, mPreferences)
    }

}
