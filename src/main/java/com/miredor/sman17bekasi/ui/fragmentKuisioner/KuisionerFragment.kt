/*
 * Shows the questionnaire list. onCreate injects the two adapters. initData then gives the answer
 * adapter to the question adapter, attaches the question adapter to rvContent and fills it with
 * seven Dummy entries.
 */
package com.miredor.sman17bekasi.ui.fragmentKuisioner

import android.os.Bundle
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseFragment
import com.miredor.sman17bekasi.data.model.Dummy
import com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter.AnswerAdapter
import com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter.KuisionerAdapter
import kotlinx.android.synthetic.main.fragment_kuisioner.*
import java.util.ArrayList
import javax.inject.Inject

class KuisionerFragment : BaseFragment() {

    @Inject
    lateinit var kuisionerAdapter: KuisionerAdapter

    @Inject
    lateinit var answerAdapter: AnswerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills both lateinit adapters; if fragmentComponent() returns null, inject is skipped and
        // the first adapter access in initData throws UninitializedPropertyAccessException.
        fragmentComponent()?.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_kuisioner
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    private fun initData(){
        // Must run before any row is created, because KuisionerAdapter hands its answer adapter to
        // each holder only when the holder is constructed.
        kuisionerAdapter.setAnswerAdapter(answerAdapter)
        rvContent.setUpAsList()
        rvContent.setAdapter(kuisionerAdapter)

        val listContent = ArrayList<Dummy>().apply {
            add(Dummy("Test"))
            add(Dummy("Test"))
            add(Dummy("Test"))
            add(Dummy("Test"))
            add(Dummy("Test"))
            add(Dummy("Test"))
            add(Dummy("Test"))
        }
        kuisionerAdapter.apply { 
            clear()
            addAll(listContent)
        }
    }
}
