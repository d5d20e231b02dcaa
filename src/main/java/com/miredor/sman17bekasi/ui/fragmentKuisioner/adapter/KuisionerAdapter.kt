/*
 * Adapter for the question list; it inflates item_kuisioner and builds KuisionerHolder rows, each
 * given the one AnswerAdapter stored by setAnswerAdapter.
 */
package com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.Dummy
import javax.inject.Inject

class KuisionerAdapter
@Inject
constructor(
    activity: Activity
): BaseAdapterItemReyclerView<Dummy, BaseItemRecyclerViewHolder<*>>(activity){

    // Stays null until setAnswerAdapter runs; holders created before then keep the null and get no
    // answer list.
    private var answerAdapter : AnswerAdapter? = null

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_kuisioner
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemRecyclerViewHolder<*> {
        // Every holder receives a reference to the same AnswerAdapter instance, so all rows share
        // one adapter.
        return KuisionerHolder(context, getView(parent, viewType), itemClickListener, longItemClickListener, answerAdapter)
    }

    fun setAnswerAdapter(answerAdapter: AnswerAdapter) {
        this.answerAdapter = answerAdapter
    }
}
