/*
 * Turns MainMenu items into list rows: the injected adapter builds one MainHolder per row from the
 * view getView returns, passing on the base class's context and click listeners.
 */
package com.miredor.sman17bekasi.ui.fragmentHome.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.model.menu.MainMenu
import javax.inject.Inject

class MainAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<MainMenu, MainHolder>(activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder = MainHolder(context,getView(parent,viewType), itemClickListener, longItemClickListener)
    /**
     * Every viewType gets item_main, so all rows share one layout.
     */
    override fun getItemResourceLayout(viewType: Int): Int = R.layout.item_main
}
