/*
 * Shows the signed-in user's history list, loaded through an injected presenter according to the
 * role stored in preferences. The activity attaches itself as the presenter's view. The presenter
 * then calls back into onShowLoading, onListHistory, onDismissLoading and onFailed. History is
 * requested on every resume and on each swipe refresh. Every delivered list replaces the adapter's
 * contents, and the presenter is detached in onDestroy.
 */
package com.miredor.smkputrapena.ui.activityPerizinan

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.MenuItem
import android.view.View

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.history.ResponsePerizinan
import com.miredor.smkputrapena.ui.activityPerizinan.adapter.PerizinanAdapter
import com.miredor.smkputrapena.util.DialogFactory
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import kotlinx.android.synthetic.main.activity_history_perizinan.*

import javax.inject.Inject

class HistoryPerizinanActivity :
    BaseActivity(),
    PerizinanView,
    BaseAdapterItemReyclerView.OnLoadMoreListener,
SwipeRefreshLayout.OnRefreshListener
{

    @Inject
    lateinit var perizinanPresenter: PerizinanPresenter
    @Inject
    lateinit var perizinanAdapter: PerizinanAdapter
    @Inject
    lateinit var preferences: Preferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before initData, because initData reads the lateinit presenter and
        // adapter; reading them earlier would throw UninitializedPropertyAccessException.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_history_perizinan)
        initData()
    }

    private fun initData() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Perizinan"

        swipe.setOnRefreshListener(this)
        // Attaching here happens before onResume sends the first request, so the presenter's
        // callbacks already have this view to report to.
        perizinanPresenter.attachView(this)

        rvContent?.setUpAsList()
        rvContent?.setAdapter(perizinanAdapter)
        perizinanAdapter.setOnLoadMoreListener(this)
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the list moved toward its later items, and the button hides.
                // Any other scroll, including a dy of zero, shows the button again.
                if(dy > 0) {
                    Log.d("onScroll: ", "Scrolling Up")
                    btnFab.hide()
                }
                else {
                    Log.d("onScroll: ", "Scrolling Down")
                    btnFab.show()
                }
            }
        })
        btnFab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@HistoryPerizinanActivity, PerizinanActivity::class.java))
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Teachers and staff both load the teacher history
        if (preferences.status == "orangtua-wali") {
            perizinanPresenter.getPerizinanHistory(preferences.status,true)
        }else if(preferences.status == "guru" || preferences.status == "staff"){
            perizinanPresenter.getPerizinanHistory("guru",true)
        }else{
            // Any status other than the three checked sends no request and only shows the
            // empty-state layout.
            layoutNoData.visibility = View.VISIBLE
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Also reached from the toolbar's home button through onOptionsItemSelected.
        finish()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home)
            onBackPressed()
        // Returns true for every item, so every selection counts as handled.
        return true
    }

    override fun loadFileData(fileData: FileData, status: String) {

    }
    override fun onListHistory(data: List<ResponsePerizinan>?) {
        // Rows are cleared even when the list is empty, so rows from an earlier load never sit
        // under the no-data layout.
        if(data!!.isEmpty()){
            layoutNoData.visibility = View.VISIBLE
        }else{
            layoutNoData.visibility = View.GONE
        }
        perizinanAdapter.clear()
        perizinanAdapter.addAll(data)
    }

    override fun onLoadMore() {

    }


    override fun onDismissLoading() {
        // The guard means repeated dismiss calls change nothing once the spinner is already off.
        if(swipe.isRefreshing){
            swipe.isRefreshing = false
        }
    }

    override fun onShowLoading() {
        // The swipe spinner also serves as the loading indicator for loads started from onResume,
        // not only for manual swipes.
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this,message,preferences).show()
    }

    override fun onSuccess() {

    }
    // Uses the same role mapping as onResume. In the unmatched branch no request runs, so
    // onDismissLoading never comes, and the spinner has to be stopped directly.
    override fun onRefresh() {
        if (preferences.status == "orangtua-wali") {
            perizinanPresenter.getPerizinanHistory(preferences.status,true)
        }else if(preferences.status == "guru" || preferences.status == "staff"){
            perizinanPresenter.getPerizinanHistory("guru",true)
        }else{
            layoutNoData.visibility = View.VISIBLE
            swipe.isRefreshing = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initData.
        perizinanPresenter.detachView()
    }
}
