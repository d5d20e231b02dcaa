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
     * Null until setAnswerAdapter is called; holders created before then get null.
     */
    private var answerAdapter : AnswerAdapter?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemRecyclerViewHolder<*> {
        // Once an AnswerAdapter is set, every holder gets one of its own, so rows never share or
        // rebuild each other's answers.
        return KuisionerHolder(context,getView(parent, viewType),itemClickListener,longItemClickListener,answerAdapter?.let { AnswerAdapter(context as Activity) })
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_kuisioner
    }

    /**
     * Affects only holders created afterwards; existing holders keep what they were given.
     */
    fun setAnswerAdapter(answerAdapter: AnswerAdapter){
        this.answerAdapter = answerAdapter
    }
}
