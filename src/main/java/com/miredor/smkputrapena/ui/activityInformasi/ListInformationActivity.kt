/*
 * Shows a paged list of information items, with pull-to-refresh and load-more. The "status" extra
 * picks one of four presenter queries, and the same choice is repeated for the first load, refresh
 * and load-more. The presenter reports back through onDataInformation, onShowLoading,
 * onDismissLoading and onFailed. onDataInformation either replaces or appends the adapter's rows
 * and moves the page counter on. Tapping a row opens DetailArticleActivity with that row's item.
 */
package com.miredor.smkputrapena.ui.activityInformasi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.view.MenuItem
import android.view.View

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.ResponseList
import com.miredor.smkputrapena.data.model.informasi.ResponseInformasi
import com.miredor.smkputrapena.ui.activityInformasi.adapter.InformationAdapter
import com.miredor.smkputrapena.util.Config
import com.miredor.smkputrapena.util.DialogFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_list_information.*

class ListInformationActivity : BaseActivity(), InformationView, SwipeRefreshLayout.OnRefreshListener, BaseAdapterItemReyclerView.OnLoadMoreListener {


    @Inject
    lateinit var informationAdapter: InformationAdapter

    @Inject
    lateinit var informationPresenter: InformationPresenter

    @Inject
    lateinit var preferences: Preferences

    // Read from the "status" intent extra; any other value, including null, matches no branch, so
    // no request is ever sent.
    var status: String? = null

    private var perPage = 10
    // The next page to request: the first response resets it to 1 and then increments it to 2, and
    // each later load-more response adds one, so the third request asks for page 3.
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before initData, which reads the lateinit adapter, presenter and
        // preferences fields.
        activityComponent()?.inject(this)

        setContentView(R.layout.activity_list_information)

        initData()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Reports every menu item as handled, not only the home button.
        return true
    }

    private fun initData() {

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Information"

        // Attached before any presenter call, so that the callbacks have a view to reach.
        informationPresenter.attachView(this)

        status = intent.getStringExtra("status")

        rvContent.setUpAsList()
        rvContent.adapter = informationAdapter
        swipe.setOnRefreshListener(this)

        informationAdapter.setOnLoadMoreListener(this)

        // The first load passes isRefresh true, so its response clears the adapter and restarts
        // page counting.
        when (status) {
            "Province" ->
                informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, true)
            "Kabupaten" ->
                informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, true)
            "Sekolah" ->
                informationPresenter.getInformationSekolah(perPage, page, null, true)
            "Pendidikan" ->
                informationPresenter.getInformationSekolah(perPage, page, "pendidikan", true)
        }

        informationAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The tapped row's item is passed under the simple class name of ResponseInformasi
                // as its key.
                startActivity(Intent(this@ListInformationActivity, DetailArticleActivity::class.java)
                        .putExtra(
                                ResponseInformasi::class.java.simpleName
                                , informationAdapter.data[position]))
            }
        })

    }

    override fun onDataInformation(data: ResponseList<ResponseInformasi>?, isRefresh: Boolean) {
        // A null response, a null list or an empty list shows the no-data layout.
        if (data?.data?.isEmpty() ?: true) {
            layoutNoData.visibility = View.VISIBLE
        } else {
            layoutNoData.visibility = View.GONE
        }

        informationAdapter.setRefreshPage(false)
        data?.let {

            if (data.data != null) {

                // setRecyclerView is called only for a full page: 10 rows when perPage is 10. A
                // page of 7 rows skips it.
                if (data.data.size == perPage) {
                    informationAdapter.setRecyclerView(rvContent)
                }

            }

            // A refresh replaces the list and sets page back to 1 before the increment below. A
            // load-more only clears its loading flags and appends.
            if (isRefresh) {
                informationAdapter.setLastPage(false)
                informationAdapter.clear()
                page = 1
            } else {
                informationAdapter.setProgressMore(false)
                informationAdapter.setMoreLoading(false)
            }

            page++

            if (data.nextPageUrl == null) {
                informationAdapter.setLastPage(true)
            }

            informationAdapter.addAll(it.data)

        }
    }

    override fun onRefresh() {
        // The response runs through the isRefresh branch, which resets page again and then
        // increments it.
        page = 1
        when (status) {
            "Province" ->
                informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, true)
            "Kabupaten" ->
                informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, true)
            "Sekolah" ->
                informationPresenter.getInformationSekolah(perPage, page, null, true)
            "Pendidikan" ->
                informationPresenter.getInformationSekolah(perPage, page, "pendidikan", true)
        }
    }

    override fun onLoadMore() {
        informationAdapter.setProgressMore(true)
        informationAdapter.setMoreLoading(true)

        // After 200 ms the list scrolls to its last row and requests the current page with
        // isRefresh false, so the results are appended.
        Handler().postDelayed({
            rvContent.scrollToPosition(informationAdapter.data.size - 1)

            when (status) {
                "Province" ->
                    informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, false)
                "Kabupaten" ->
                    informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, false)
                "Sekolah" ->
                    informationPresenter.getInformationSekolah(perPage, page, null, false)
                "Pendidikan" ->
                    informationPresenter.getInformationSekolah(perPage, page, "pendidikan", false)
            }
        }, 200)
    }

    override fun onDismissLoading() {
        // Only a running refresh spinner is stopped.
        if (swipe.isRefreshing) {
            swipe.isRefreshing = false
        }
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        // A failed load-more drops its loading row; a pull-to-refresh starts paging again.
        informationAdapter.setProgressMore(false)
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy, so presenter callbacks stop reaching this activity once
        // it is destroyed.
        informationPresenter.detachView()
    }
}
