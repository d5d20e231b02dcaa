/*
 * Shows a paged list of information items whose source is chosen by the "status" extra in the
 * launching intent, and opens a detail screen when an item is tapped. The activity attaches itself
 * to the injected presenter, requests a first page, and gets results back through
 * onDataInformation. On a refresh that callback replaces the adapter's contents, and on a
 * load-more it appends to them. A pull-to-refresh and the adapter's load-more callback both
 * request again with the shared page counter. The presenter is attached before any request and
 * detached in onDestroy.
 */
package com.miredor.smpwb.ui.activityInformasi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.view.MenuItem
import android.view.View
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.ResponseList
import com.miredor.smpwb.data.model.informasi.ResponseInformasi
import com.miredor.smpwb.ui.activityInformasi.adapter.InformationAdapter
import com.miredor.smpwb.util.Config
import com.miredor.smpwb.util.DialogFactory
import kotlinx.android.synthetic.main.activity_list_information.*
import javax.inject.Inject

class ListInformationActivity : BaseActivity(), InformationView, SwipeRefreshLayout.OnRefreshListener,
    BaseAdapterItemReyclerView.OnLoadMoreListener {

    @Inject
    lateinit var informationAdapter: InformationAdapter

    @Inject
    lateinit var informationPresenter: InformationPresenter
    @Inject
    lateinit var preferences: Preferences

    /**
     * Holds one of "Province", "Kabupaten", "Sekolah" or "Pendidikan". A missing extra or any
     * other value matches no branch in the when blocks, so no request is ever made.
     */
    var status: String? = null

    private var perPage = 10
    /**
     * Holds the next page to request. After the first refresh response, page is reset to 1 and
     * then incremented to 2, so the first load-more asks for page 2.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before initData, which reads the lateinit fields; reading them
        // earlier throws UninitializedPropertyAccessException.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_list_information)
        initData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId== android.R.id.home){
            onBackPressed()
        }
        // Returns true for every item, so all menu selections count as handled, not just home.
        return true
    }

    private fun initData() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Information"
        // The view is attached before the requests below, which report back through this activity.
        informationPresenter.attachView(this)
        status = intent.getStringExtra("status")

        rvContent.setUpAsList()
        rvContent.adapter = informationAdapter
        swipe.setOnRefreshListener(this)
        informationAdapter.setOnLoadMoreListener(this)


        // The first load passes isRefresh true, so its response clears the adapter and resets
        // page.
        when (status) {
            "Province" -> {
                informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, true)
            }
            "Kabupaten" -> {
                informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, true)
            }
            "Sekolah" -> {
                informationPresenter.getInformationSekolah(perPage, page, null, true)
            }
            "Pendidikan" -> {
                informationPresenter.getInformationSekolah(perPage, page, "pendidikan", true)
            }
        }

        informationAdapter.setOnItemClickListener(
            object : BaseAdapterItemReyclerView.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // The tapped item is passed under the simple class name of ResponseInformasi
                    // as the key, looked up by position in the adapter's current data.
                    startActivity(
                        Intent(this@ListInformationActivity, DetailArticleActivity::class.java)
                            .putExtra(
                                ResponseInformasi::class.java.simpleName,
                                informationAdapter.getData()[position]
                            )
                    )
                }
            }
        )

    }

    override fun onDataInformation(
        data: ResponseList<ResponseInformasi>?,
        isRefresh: Boolean
    ) {
        // A null response or null list shows the no-data layout, as an empty list does, and still
        // runs the paging steps below.
        when ((data?.getData()?.isEmpty())) {
            true -> layoutNoData.visibility = View.VISIBLE
            false -> layoutNoData.visibility = View.GONE
            else -> layoutNoData.visibility = View.VISIBLE
        }
        informationAdapter.setRefreshPage(false)
        // The RecyclerView is handed to the adapter only when a full page arrives. For example, 10
        // items with perPage 10 qualifies, but 7 does not.
        if (data?.getData()?.size == perPage) {
            informationAdapter.setRecyclerView(rvContent)
        }
        if (isRefresh) {
            informationAdapter.setLastPage(false)

            informationAdapter.clear()
            // The counter is reset here and then advanced by the page++ below, leaving 2 after any
            // refresh.
            page = 1
        } else {
            informationAdapter.setProgressMore(false)
            informationAdapter.setMoreLoading(false)
        }
        page++
        data?.nextPageUrl ?: informationAdapter.setLastPage(true)
        // Items are added after the clear above, so a refresh replaces the list and a load-more
        // appends to it.
        informationAdapter.addAll(data?.getData())
    }

    override fun onRefresh() {
        // Setting page to 1 makes the request fetch the first page, whatever the list had reached.
        page = 1
        when (status) {
            "Province" -> {
                informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, true)
            }
            "Kabupaten" -> {
                informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, true)
            }
            "Sekolah" -> {
                informationPresenter.getInformationSekolah(perPage, page, null, true)
            }
            "Pendidikan" -> {
                informationPresenter.getInformationSekolah(perPage, page, "pendidikan", true)
            }
        }

    }

    override fun onLoadMore() {
        informationAdapter.setProgressMore(true)
        informationAdapter.setMoreLoading(true)
        // The request is posted 200 ms later, after the progress row has been turned on.
        Handler().postDelayed(
            {
                rvContent.scrollToPosition(informationAdapter.getData().size - 1)
                when (status) {
                    "Province" -> {
                        // This uses the current page, which the previous response already advanced
                        // past the last page loaded.
                        informationPresenter.getInformation(Config.PROVINCE_ID, null, perPage, page, false)
                    }
                    "Kabupaten" -> {
                        informationPresenter.getInformation(Config.PROVINCE_ID, Config.CITY_ID, perPage, page, false)
                    }
                    "Sekolah" -> {
                        informationPresenter.getInformationSekolah(perPage, page, null, false)
                    }
                    "Pendidikan" -> {
                        informationPresenter.getInformationSekolah(perPage, page, "pendidikan", false)
                    }
                }
            }, 200
        )
    }


    override fun onDismissLoading() {
        // Refreshing is cleared only if it is set, so dismissing an already-idle spinner does
        // nothing.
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
        // The view is detached after super.onDestroy, so results arriving later have no view to
        // report to.
        informationPresenter.detachView()
    }
}
