/*
 * Shows a paged list of information items that an injected presenter fetches, with the query
 * chosen by the "status" intent extra. initData sets up the toolbar, list, swipe and load-more
 * listeners, then requests the first page as a refresh. The presenter answers through
 * onDataInformation, which either resets the adapter or clears its load-more flags, then advances
 * the shared page counter. onRefresh and onLoadMore reuse the same four-way status switch. The
 * presenter is attached in initData and detached in onDestroy.
 */
package com.miredor.sman17bekasi.ui.activityInformasi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.view.MenuItem
import android.view.View
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.ResponseList
import com.miredor.sman17bekasi.data.model.informasi.ResponseInformasi
import com.miredor.sman17bekasi.ui.activityInformasi.adapter.InformationAdapter
import com.miredor.sman17bekasi.util.Config
import com.miredor.sman17bekasi.util.DialogFactory
import kotlinx.android.synthetic.main.activity_list_information.*
import javax.inject.Inject

class ListInformationActivity : BaseActivity(),InformationView,SwipeRefreshLayout.OnRefreshListener, BaseAdapterItemReyclerView.OnLoadMoreListener {

    @Inject
    lateinit var informationPresenter : InformationPresenter
    @Inject
    lateinit var preferences : Preferences
    @Inject
    lateinit var informationAdapter: InformationAdapter

    /**
     * Any status other than the four matched values makes every request switch match nothing, so
     * nothing is ever loaded.
     */
    var status : String ?= null

    private var perPage = 10
    /**
     * Next page to request; it only advances in onDataInformation, so after a failed load-more the
     * next attempt asks for the same page again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initData, which uses the presenter, adapter and preferences.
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
        return true
    }

    private fun initData() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Information")
        // Attached before the first request so that the presenter's callbacks have a view to
        // reach.
        informationPresenter.attachView(this)

        status = intent.getStringExtra("status")
        rvContent.setUpAsList()
        rvContent.adapter = informationAdapter
        swipe.setOnRefreshListener(this)
        informationAdapter.setOnLoadMoreListener(this)

        // The first request passes isRefresh true, so its response clears the adapter and leaves
        // page at 2.
        when (status) {
            "Province" -> informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, true)
            "Kabupaten" -> informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, true)
            "Sekolah" -> informationPresenter.getInformationSekolah(perPage, page, null , true)
            "Pendidikan" -> informationPresenter.getInformationSekolah(perPage, page, "pendidikan" , true)
        }

        informationAdapter.setOnItemClickListener(object  : BaseAdapterItemReyclerView.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                startActivity(
                        Intent(this@ListInformationActivity, DetailArticleActivity::class.java).
                                putExtra(ResponseInformasi::class.java.simpleName, informationAdapter.data[position])
                )
            }
        })
    }

    override fun onDataInformation(data: ResponseList<ResponseInformasi>?, isRefresh: Boolean) {
        // A null response or list shows the no-data layout, as an empty list does.
        if (data?.data?.isEmpty() ?: true) {
            layoutNoData.visibility = View.VISIBLE
        } else {
            layoutNoData.visibility = View.GONE
        }
        informationAdapter.refreshPage = false
        // With perPage 10, a page of 10 items hooks the adapter to the list for load-more, while a
        // page of 7 does not.
        if (data?.data?.size == perPage) {
            informationAdapter.setRecyclerView(rvContent)
        }

        // Example: a refresh sets page to 1 and the increment below makes it 2, so the next
        // load-more fetches page 2 and its response moves page to 3.
        if (isRefresh) {
            informationAdapter.lastPage = false
            informationAdapter.clear()
            page = 1
        } else {
            informationAdapter.progressMore = false
            informationAdapter.isMoreLoading = false
        }
        page++

        if (data?.nextPageUrl == null) informationAdapter.lastPage = true
        informationAdapter.addAll(data?.data)
    }

    override fun onRefresh() {
        // Paging restarts from the first page, and the isRefresh flag makes the response clear the
        // old items.
        page = 1
        when (status) {
            "Province" -> informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, true)
            "Kabupaten" -> informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, true)
            "Sekolah" -> informationPresenter.getInformationSekolah(perPage, page, null , true)
            "Pendidikan" -> informationPresenter.getInformationSekolah(perPage, page, "pendidikan" , true)
        }
    }

    override fun onLoadMore() {
        informationAdapter.progressMore = true
        informationAdapter.isMoreLoading = true
        // The loading flags are set at once, while the scroll and request run 200 ms later on this
        // thread's looper.
        Handler().postDelayed({
            rvContent.scrollToPosition(informationAdapter.data.size - 1)
            when (status) {
                "Province" -> informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, false)
                "Kabupaten" -> informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, false)
                "Sekolah" -> informationPresenter.getInformationSekolah(perPage, page, null , false)
                "Pendidikan" -> informationPresenter.getInformationSekolah(perPage, page, "pendidikan" , false)
            }
        }, 200)
    }

    override fun onDismissLoading() {
        // Only load and refresh requests turn the spinner on, so it is switched off only when it
        // is showing.
        if (swipe.isRefreshing) swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        // A failed load-more drops its loading row; a pull-to-refresh starts paging again.
        informationAdapter.progressMore = false
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here keeps late presenter callbacks from reaching this destroyed activity.
        informationPresenter.detachView()
    }
}
