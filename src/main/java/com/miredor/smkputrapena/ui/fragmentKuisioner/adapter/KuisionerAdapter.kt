/*
 * Adapter for the fragment's main list: each row inflates item_kuisioner and gets a
 * KuisionerHolder carrying the AnswerAdapter stored by setAnswerAdapter.
 */
package com.miredor.smkputrapena.ui.fragmentKuisioner.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.Dummy
import javax.inject.Inject

class KuisionerAdapter @Inject constructor(activity: Activity) : BaseAdapterItemReyclerView<Dummy, BaseItemRecyclerViewHolder<*>>(activity){
    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_kuisioner
    }

    /**
     * Null until setAnswerAdapter runs; holders built meanwhile keep null.
     */
    private var answerAdapter: AnswerAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        // The reference is captured at creation, so a later setAnswerAdapter does not reach
        // existing holders.
        return KuisionerHolder(context, getView(parent, viewType), itemClickListener,longItemClickListener, answerAdapter)
    }

    fun setAnswerAdapter(answerAdapter : AnswerAdapter){
        this.answerAdapter = answerAdapter
    }
}
