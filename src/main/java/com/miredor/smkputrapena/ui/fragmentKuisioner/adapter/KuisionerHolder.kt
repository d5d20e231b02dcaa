/*
 * Binds a row of the main list by attaching the shared AnswerAdapter to the row's own rvContent
 * and refilling it with five placeholder items.
 */
package com.miredor.smkputrapena.ui.fragmentKuisioner.adapter

import android.content.Context
import android.view.View
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.Dummy
import kotlinx.android.synthetic.main.item_kuisioner.view.*

class KuisionerHolder (mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?, private val answerAdapter : AnswerAdapter?) :
    BaseItemRecyclerViewHolder<Dummy>(mContext, itemView, itemClickListener, longItemClickListener) {
    // data is unused; every row attaches the same AnswerAdapter instance, so each bind clears and
    // refills the items all rows share.
    override fun bind(data: Dummy?) {
        with(itemView){
            rvContent.setUpAsList()
            rvContent.adapter = answerAdapter
            val list : ArrayList<Dummy> = ArrayList()
            list.add(Dummy("Test"))
            list.add(Dummy("Test"))
            list.add(Dummy("Test"))
            list.add(Dummy("Test"))
            list.add(Dummy("Test"))
            // With a null adapter both calls are skipped and the nested list stays empty.
            answerAdapter?.clear()
            answerAdapter?.addAll(list)
        }
    }
}
