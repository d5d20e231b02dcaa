/*
 * Binds one question row by attaching the shared answer adapter to the row's own rvContent and
 * refilling that adapter with five Dummy entries.
 */
package com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter

import android.content.Context
import android.view.View
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.Dummy
import kotlinx.android.synthetic.main.item_kuisioner.view.*
import java.util.ArrayList

class KuisionerHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
    private val answerAdapter: AnswerAdapter?
): BaseItemRecyclerViewHolder<Dummy>(mContext, itemView, itemClickListener, longItemClickListener){

    override fun bind(data: Dummy?) {
        itemView.apply {
            // Inside itemView.apply, rvContent resolves to the list in this row's item_kuisioner
            // layout, not the fragment's list of the same name.
            rvContent.setUpAsList()
            rvContent.setAdapter(answerAdapter)
        }

        val listContent = ArrayList<Dummy>().apply {
            add(Dummy("Test"))
            add(Dummy("Test"))
            add(Dummy("Test"))
            add(Dummy("Test"))
            add(Dummy("Test"))
        }
        // The adapter is shared, so each bind replaces the entries every row's list shows; a null
        // adapter skips this step.
        answerAdapter?.apply {
            clear()
            addAll(listContent)
        }
    }
}
