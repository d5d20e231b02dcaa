/*
 * Adapter for the answer lists inside question rows; it inflates item_rb_kuisioner and wraps each
 * view in an AnswerHolder.
 */
package com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.Dummy
import javax.inject.Inject

class AnswerAdapter
@Inject
constructor(
    activity: Activity
): BaseAdapterItemReyclerView<Dummy, BaseItemRecyclerViewHolder<*>>(activity){

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_rb_kuisioner
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemRecyclerViewHolder<*> {
        // Passes along this adapter's click and long-click listeners, so taps on answers reach
        // whatever was registered on this adapter.
        return AnswerHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
    }
}
