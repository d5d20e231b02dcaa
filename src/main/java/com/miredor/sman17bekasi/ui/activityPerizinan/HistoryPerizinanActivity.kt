/*
 * Shows a pull-to-refresh list of the account's perizinan history, fetched through
 * PerizinanPresenter and drawn by PerizinanAdapter. The activity attaches itself as the
 * presenter's view in initData, and the presenter reports back through onShowLoading,
 * onListHistory, onFailed and onDismissLoading until detachView runs in onDestroy. The list is
 * requested again on every onResume and every swipe, with the request type chosen from
 * preferences.status. A floating button opens PerizinanActivity and hides while the list scrolls
 * forward.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.history.ResponsePerizinan
import com.miredor.sman17bekasi.ui.activityPerizinan.adapter.PerizinanAdapter
import com.miredor.sman17bekasi.util.DialogFactory
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import kotlinx.android.synthetic.main.activity_history_perizinan.*
import javax.inject.Inject

class HistoryPerizinanActivity : BaseActivity(),
        PerizinanView,
        BaseAdapterItemReyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var perizinanAdapter: PerizinanAdapter
    @Inject
    lateinit var perizinanPresenter: PerizinanPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before initData, which reads the lateinit fields; reversing the
        // order throws on first access.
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

        // Attached here so the view exists before onResume issues the first request.
        perizinanPresenter.attachView(this)

        rvContent?.setUpAsList()
        rvContent?.adapter = perizinanAdapter

        perizinanAdapter.setOnLoadMoreListener(this)

        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positive dy hides the button; zero or negative dy shows it.
                if (dy > 0) {
                    Log.d("onScroll: ", "Scrolling Up")
                    btnFab.hide()
                } else {
                    Log.d("onScroll: ", "Scrolling Down")
                    btnFab.show()
                }
            }
        })

        btnFab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivity(Intent(this@HistoryPerizinanActivity, PerizinanActivity::class.java))
            }

        })

    }

    override fun onResume() {
        super.onResume()
        // If account is Orang tua - wali
        if (preferences.status == "orangtua-wali") {
            // "orangtua-wali" is sent as-is. Both "guru" and "staff" send "guru". Any other
            // status, including empty, makes no request and only shows the no-data layout.
            perizinanPresenter.getPerizinanHistory(preferences.status, true)
            // If account is Guru
        } else if (preferences.status == "guru" || preferences.status == "staff") {
            perizinanPresenter.getPerizinanHistory("guru", true)

        } else {
            layoutNoData.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so all menu selections are consumed here.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return true
    }

    override fun onListHistory(data: List<ResponsePerizinan>?) {
        // The list must be non-null, because the !! check throws otherwise; an empty list shows
        // the no-data layout.
        if (data!!.isEmpty())
            layoutNoData.visibility = View.VISIBLE
        else
            layoutNoData.visibility = View.GONE
        // Clearing first makes each response replace the rows, so repeated refreshes do not
        // duplicate entries.
        perizinanAdapter.clear()
        perizinanAdapter.addAll(data)
    }

    override fun onSuccess() {
    }

    override fun onDismissLoading() {
        // Only resets the spinner when it is active, so a dismiss after a failure is harmless.
        if (swipe.isRefreshing)
            swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }


    override fun onLoadMore() {
    }

    override fun onRefresh() {
        // If account is Orang tua - wali
        if (preferences.status == "orangtua-wali") {
            perizinanPresenter.getPerizinanHistory(preferences.status, true)
            // If account is Guru
        } else if (preferences.status == "guru" || preferences.status == "staff") {
            perizinanPresenter.getPerizinanHistory("guru", true)

        } else {
            layoutNoData.visibility = View.VISIBLE
            // No request is made in this branch, so no onDismissLoading will arrive; the spinner
            // started by the swipe must be stopped here.
            swipe.isRefreshing = false
        }
    }

    override fun loadFileData(fileData: FileData, status: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed activity.
        perizinanPresenter.detachView()
    }
}
