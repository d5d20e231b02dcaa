/*
 * Supplies answer rows for a questionnaire item. Each row is an AnswerHolder inflated from one
 * fixed layout, and the base class's click listeners are passed to it.
 */
package com.miredor.smpwb.ui.fragmentKuisioner.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.Dummy
import javax.inject.Inject

class AnswerAdapter @Inject constructor(activity: Activity) :
        BaseAdapterItemReyclerView<Dummy, BaseItemRecyclerViewHolder<*>>(activity) {
    /**
     * Whatever listeners the base class holds when the holder is created are the ones the holder
     * keeps.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        return AnswerHolder(context,getView(parent, viewType),itemClickListener,longItemClickListener)
    }

    /**
     * The view type is ignored, so every answer row uses the same layout.
     */
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_rb_kuisioner
    }

}
