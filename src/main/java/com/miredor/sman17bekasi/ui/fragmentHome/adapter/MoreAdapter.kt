/*
 * Turns MainMenu items into rows of the more list: the injected adapter creates a MoreHolder per
 * row from getView's result, handing over the base class's context and listeners.
 */
package com.miredor.sman17bekasi.ui.fragmentHome.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.model.menu.MainMenu
import javax.inject.Inject

class MoreAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<MainMenu, MoreHolder>(activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreHolder = MoreHolder(context,getView(parent,viewType), itemClickListener, longItemClickListener)
    /**
     * Every viewType maps to item_more.
     */
    override fun getItemResourceLayout(viewType: Int): Int = R.layout.item_more
}
