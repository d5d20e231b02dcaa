/*
 * Shows a vertical list of seven placeholder questionnaire items, each able to show answers
 * through one shared injected answer adapter. Injection happens in onCreate, so both adapters
 * exist before onActivityCreated calls initData.
 */
package com.miredor.smpwb.ui.fragmentKuisioner

import android.os.Bundle
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseFragment
import com.miredor.smpwb.data.model.Dummy
import com.miredor.smpwb.ui.fragmentKuisioner.adapter.AnswerAdapter
import com.miredor.smpwb.ui.fragmentKuisioner.adapter.KuisionerAdapter
import kotlinx.android.synthetic.main.fragment_kuisioner.*
import javax.inject.Inject

class KuisionerFragment : BaseFragment() {

    @Inject
    lateinit var answerAdapter: AnswerAdapter
    @Inject
    lateinit var kuisionerAdapter: KuisionerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent()?.inject(this@KuisionerFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    private fun initData(){
        // The answer adapter is handed over before the list gets its adapter, so every question
        // holder created afterwards receives it rather than null.
        kuisionerAdapter.setAnswerAdapter(answerAdapter)
        rvContent.setUpAsList()
        rvContent.setAdapter(kuisionerAdapter)
        val listKuisioner = ArrayList<Dummy>()
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        listKuisioner.add(Dummy("Test"))
        // Clearing first means the adapter ends up holding only these seven items, even if
        // initData runs again.
        kuisionerAdapter.clear()
        kuisionerAdapter.addAll(listKuisioner)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_kuisioner
    }

}
