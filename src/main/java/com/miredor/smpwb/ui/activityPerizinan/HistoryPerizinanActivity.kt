/*
 * Shows a list of ResponsePerizinan records that PerizinanPresenter loads, with swipe-to-refresh
 * and a FAB that opens PerizinanActivity. Dependencies are injected in onCreate before the layout
 * and initData run, and initData attaches the view to the presenter. onResume and onRefresh then
 * choose a request role from preferences.status. The presenter answers through onShowLoading,
 * onListHistory, onFailed and onDismissLoading. onDestroy detaches the view.
 */
package com.miredor.smpwb.ui.activityPerizinan

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.history.ResponsePerizinan
import com.miredor.smpwb.ui.activityPerizinan.adapter.PerizinanAdapter
import com.miredor.smpwb.util.DialogFactory
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import kotlinx.android.synthetic.main.activity_history_perizinan.*
import javax.inject.Inject

class HistoryPerizinanActivity : BaseActivity(), PerizinanView, BaseAdapterItemReyclerView.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener {

     @Inject lateinit var perizinanAdapter: PerizinanAdapter
    @Inject
    lateinit var perizinanPresenter: PerizinanPresenter
    @Inject
    lateinit var preferences: Preferences


    override fun onLoadMore() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initData, which reads the lateinit fields; reading them
        // earlier throws UninitializedPropertyAccessException.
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

        // Attaching here in onCreate binds the view before onResume sends the first history
        // request.
        perizinanPresenter.attachView(this)

        rvContent?.setUpAsList()
        rvContent?.adapter = perizinanAdapter
        perizinanAdapter.setOnLoadMoreListener(this)


        /**
         * Untuk FAB action dinamis
         */
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy hides the FAB, and zero or a negative dy shows it, so a callback
                // with no vertical movement also shows it.
                if (dy > 0) {
                    Log.d("onScroll: ", "Scrolling Up");
                    btnFab.hide();
                }
                else{
                    Log.d("onScroll: ", "Scrolling Down");
                    btnFab.show();
                }

            }

        })

        /**
         * Untuk buka halaman perizinan
         */
        btnFab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(
                        this@HistoryPerizinanActivity,
                        PerizinanActivity::class.java
                    )
                )
            }

        })

    }
    override fun onResume() {
        super.onResume()


        // Role mapping: "orangtua-wali" is sent as its own status, while "guru" and "staff" are
        // both sent as "guru". Any other status, including null, sends no request and shows the
        // empty layout. Because this runs on every resume, coming back from PerizinanActivity
        // reloads the list.
        if (preferences.status == "orangtua-wali" ){
            perizinanPresenter.getPerizinanHistory(preferences.status, true)

        }else if (preferences.status == "guru" || preferences.status == "staff" ){
            perizinanPresenter.getPerizinanHistory("guru", true)

        }else{

            layoutNoData.visibility = View.VISIBLE
        }


    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()

        }
        // This returns true for every item, so the super implementation never handles a menu
        // selection.
        return true
    }

    override fun onSuccess() {
    }

    override fun loadFileData(fileData: FileData, status: String) {

    }

    override fun onListHistory(data: List<ResponsePerizinan>?) {
        // data must be non-null, because the !! throws NullPointerException on null. An empty list
        // shows the no-data layout but still clears the adapter below.
        if (data!!.isEmpty()){
            layoutNoData.visibility = View.VISIBLE
        }else{
            layoutNoData.visibility = View.GONE
        }
        // Clearing before addAll replaces the rows rather than appending them, so repeated
        // refreshes never duplicate entries.
        perizinanAdapter.clear()
        perizinanAdapter.addAll(data)
    }

    override fun onDismissLoading() {
        if (swipe.isRefreshing) {
            swipe.isRefreshing = false
        }
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message, preferences)
            .show()
    }

    override fun onRefresh() {
        if (preferences.status == "orangtua-wali" ){
            perizinanPresenter.getPerizinanHistory(preferences.status, true)

        }else if (preferences.status == "guru" || preferences.status == "staff" ){
            perizinanPresenter.getPerizinanHistory("guru", true)

        }else{

            // When the role is unknown, no request is sent, so the spinner started by the swipe
            // gesture has to be stopped here. onDismissLoading will not arrive to stop it.
            layoutNoData.visibility = View.VISIBLE
            swipe.isRefreshing = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with attachView in initData.
        perizinanPresenter.detachView()
    }
}
