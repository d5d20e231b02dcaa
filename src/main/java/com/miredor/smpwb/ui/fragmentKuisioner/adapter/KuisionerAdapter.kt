/*
 * Supplies questionnaire rows, giving each new KuisionerHolder the answer adapter set through
 * setAnswerAdapter. That adapter must be set before rows are created.
 */
package com.miredor.smpwb.ui.fragmentKuisioner.adapter

import android.app.Activity
import android.view.ViewGroup
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.Dummy
import javax.inject.Inject

class KuisionerAdapter @Inject constructor(activity: Activity) :
        BaseAdapterItemReyclerView<Dummy, BaseItemRecyclerViewHolder<*>>(activity) {

    /**
     * Stays null until setAnswerAdapter is called; holders created while it is null never get one.
     */
    private var answerAdapter : AnswerAdapter?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        // Every holder receives the same answer adapter instance, not a copy per row.
        return KuisionerHolder(context,getView(parent, viewType),itemClickListener,longItemClickListener,answerAdapter)
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_kuisioner
    }

    fun setAnswerAdapter(answerAdapter: AnswerAdapter){
        this.answerAdapter = answerAdapter
    }
}
