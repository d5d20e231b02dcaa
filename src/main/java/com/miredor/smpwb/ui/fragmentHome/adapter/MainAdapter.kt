/*
 * Supplies MainMenu rows to a RecyclerView. Each row's MainHolder is built from the view that
 * getView returns, and the holder receives the adapter's context and its click and long-click
 * listeners.
 */
package com.miredor.smpwb.ui.fragmentHome.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.model.menu.MainMenu
import javax.inject.Inject

class MainAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<MainMenu, MainHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        val view = getView(parent, viewType)

        return MainHolder(context, view, itemClickListener, longItemClickListener)
    }

    /**
     * This ignores viewType, so every row uses the one layout item_main.
     */
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_main
    }

}
