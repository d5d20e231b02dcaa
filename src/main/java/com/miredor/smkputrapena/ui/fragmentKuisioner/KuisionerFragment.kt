/*
 * Shows seven placeholder items in rvContent through an injected KuisionerAdapter, which is handed
 * an injected AnswerAdapter for each row's nested list. Adapters are injected in onCreate and the
 * list is filled in onActivityCreated.
 */
package com.miredor.smkputrapena.ui.fragmentKuisioner

import android.os.Bundle
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseFragment
import com.miredor.smkputrapena.data.model.Dummy
import com.miredor.smkputrapena.ui.fragmentKuisioner.adapter.AnswerAdapter
import com.miredor.smkputrapena.ui.fragmentKuisioner.adapter.KuisionerAdapter
import kotlinx.android.synthetic.main.fragment_kuisioner.*
import javax.inject.Inject

class KuisionerFragment : BaseFragment() {

    @Inject
    lateinit var kuisionerAdapter: KuisionerAdapter

    @Inject
    lateinit var answerAdapter : AnswerAdapter

    override fun getLayout(): Int = R.layout.fragment_kuisioner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before initData, since reading an uninjected lateinit field throws.
        fragmentComponent()?.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    private fun initData() {
        // Set before rvContent gets its adapter, so holders created later receive this
        // AnswerAdapter instead of null.
        kuisionerAdapter.setAnswerAdapter(answerAdapter)

        rvContent.setUpAsList()
        rvContent.adapter = kuisionerAdapter
        val list : ArrayList<Dummy> = ArrayList()
        list.add(Dummy("Test"))
        list.add(Dummy("Test"))
        list.add(Dummy("Test"))
        list.add(Dummy("Test"))
        list.add(Dummy("Test"))
        list.add(Dummy("Test"))
        list.add(Dummy("Test"))
        // clear then addAll replaces any earlier items.
        kuisionerAdapter.clear()
        kuisionerAdapter.addAll(list)
    }
}
