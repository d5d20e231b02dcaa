/*
 * Binds one questionnaire row by attaching the answer adapter to the row's nested list and filling
 * it with five placeholder answers. Every row receives the same adapter, so each bind replaces the
 * answers that all rows share. The item passed to bind is not used.
 */
package com.miredor.smpwb.ui.fragmentKuisioner.adapter

import android.content.Context
import android.view.View
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.Dummy
import kotlinx.android.synthetic.main.item_kuisioner.view.*

class KuisionerHolder(
        mContext: Context,
        itemView: View,
        itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
        longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
        private val answerAdapter: AnswerAdapter?):
        BaseItemRecyclerViewHolder<Dummy>(mContext,itemView,itemClickListener,longItemClickListener) {
    // The nested list is set up again on every bind, including when a recycled holder is reused.
    override fun bind(data: Dummy?) {
        itemView.rvContent.setUpAsList()
        itemView.rvContent.setAdapter(answerAdapter)
        val listKuisioner = ArrayList<Dummy>()
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        // With a null adapter both safe calls are skipped, so the row's nested list stays empty.
        answerAdapter?.clear()
        answerAdapter?.addAll(listKuisioner)
    }
}
