/*
 * Supplies a list adapter for MainMenu items that builds every row from the item_more layout as a
 * MoreHolder, handing it the base adapter's click and long-click listeners.
 */
package com.miredor.smkputrapena.ui.fragmentHome.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.model.menu.MainMenu
import javax.inject.Inject

class MoreAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<MainMenu, MoreHolder>(activity) {
    /**
     * The viewType is ignored, so all rows share one layout.
     */
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_more
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreHolder {
        val view = getView(parent, viewType)
        return MoreHolder(context, view, itemClickListener, longItemClickListener)
    }
}
