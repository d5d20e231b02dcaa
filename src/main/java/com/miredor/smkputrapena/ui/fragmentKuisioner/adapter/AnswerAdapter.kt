/*
 * Adapter for the nested lists that KuisionerHolder binds; every row, whatever its viewType,
 * inflates item_rb_kuisioner and is wrapped in an AnswerHolder.
 */
package com.miredor.smkputrapena.ui.fragmentKuisioner.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.Dummy
import javax.inject.Inject

class AnswerAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<Dummy, BaseItemRecyclerViewHolder<*>>(activity){
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_rb_kuisioner
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        // Forwards the base adapter's click and long-click listeners to each holder.
        return AnswerHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener)
    }
}
