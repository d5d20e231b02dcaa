/*
 * Shows a paged, swipe-refreshable list of either teachers or friends, chosen by the "status"
 * intent extra. Cached items from Preferences fill the adapter at start-up, and the first page is
 * requested at the same time. FriendPresenter fetches each page and calls back onDataGuru or
 * onDataTeman, which fill the matching adapter and move the page counter forward. Scrolling to the
 * end triggers onLoadMore, which asks for the next page. The presenter must be attached before any
 * request is made and detached in onDestroy.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.ResponseList
import com.miredor.sman17bekasi.data.model.other.DataGuru
import com.miredor.sman17bekasi.data.model.other.DataTeman
import com.miredor.sman17bekasi.ui.activityFriendTeach.adapter.FriendAdapter
import com.miredor.sman17bekasi.ui.activityFriendTeach.adapter.GuruAdapter
import com.miredor.sman17bekasi.util.DialogFactory
import kotlinx.android.synthetic.main.activity_friend.*
import kotlinx.android.synthetic.main.dialog_info.*
import javax.inject.Inject

class FriendActivity : BaseActivity(), FriendView, BaseAdapterItemReyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var friendAdapter: FriendAdapter

    @Inject
    lateinit var friendPresenter: FriendPresenter

    @Inject
    lateinit var guruAdapter: GuruAdapter

    @Inject
    lateinit var preferences: Preferences

    /**
     * Holds the "status" extra, which is also used as the toolbar title. Only "Guru" selects the
     * teacher list; any other value, including null, selects the friend list.
     */
    var status: String? = null
    private var perPage = 10
    /**
     * Holds the next page number for load-more. It is reset and then advanced only inside the data
     * callbacks.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_friend)
        initData()
    }


    /**
     * Always reloads from page 1 as a refresh, which clears the adapter once the result arrives.
     */
    override fun onRefresh() {
        page = 1
        checkedStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        friendPresenter.detachView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_info, menu)
        return true
    }


    /**
     * Returns true for every item, even ones neither branch handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.info -> {
                showDialogInfo()
            }
        }
        return true
    }

    /**
     * Order matters here: the presenter is attached before checkedStatus sends a request. The
     * adapter is installed before getDataLocal puts cached items into it.
     */
    private fun initData() {
        friendPresenter.attachView(this)
        status = intent.getStringExtra("status")
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = status
        swipe.setOnRefreshListener(this)
        rvContent.setUpAsList()
        checkedStatus()
        getDataLocal()
    }

    /**
     * Sets the adapter and load-more listener only when none is set yet, so later refreshes reuse
     * the same adapter. Every call requests page 1 with isRefresh true.
     */
    private fun checkedStatus() {
        if (status.equals("Guru")) {
            if (rvContent.adapter == null){
                rvContent.adapter = guruAdapter
                guruAdapter.setOnLoadMoreListener(this)
            }
            friendPresenter.getDataGuru(perPage,1,true)
        } else {
            if (rvContent.adapter == null){
                rvContent.adapter = friendAdapter
                friendAdapter.setOnLoadMoreListener(this)
            }
            friendPresenter.getDataTeman(perPage,1,true)
        }
    }

    /**
     * Registers the RecyclerView with the adapter only when a full page (perPage items) came back.
     * A refresh resets the last-page flag and clears old items before new ones are added.
     */
    override fun onDataGuru(data: ResponseList<DataGuru>?, isRefresh: Boolean) {
        if (data?.data?.isEmpty()!!) layoutNoData.visibility = View.VISIBLE else layoutNoData.visibility = View.GONE

        guruAdapter.setRefreshPage(false)
        if (data?.data?.size == perPage) guruAdapter.setRecyclerView(rvContent)

        if (isRefresh){
            guruAdapter.setLastPage(false)
            guruAdapter.clear()
            page = 1
        } else {
            guruAdapter.setProgressMore(false)
            guruAdapter.setMoreLoading(false)
        }

        // After a refresh, page goes 1 to 2, so the next load-more asks for page 2, then 3, and so
        // on. A missing nextPageUrl marks the adapter's last page.
        page++
        if (data?.nextPageUrl == null) guruAdapter.setLastPage(true)
        guruAdapter.addAll(data?.data)
    }

    /**
     * Mirrors onDataGuru for the friend adapter, including the page arithmetic.
     */
    override fun onDataTeman(data: ResponseList<DataTeman>?, isRefresh: Boolean) {
        if (data?.data?.isEmpty()!!) layoutNoData.visibility = View.VISIBLE else layoutNoData.visibility = View.GONE

        friendAdapter.setRefreshPage(false)
        if (data?.data?.size == perPage) friendAdapter.setRecyclerView(rvContent)

        if (isRefresh){
            friendAdapter.setLastPage(false)
            friendAdapter.clear()
            page = 1
        } else {
            friendAdapter.setProgressMore(false)
            friendAdapter.setMoreLoading(false)
        }

        page++
        if (data?.nextPageUrl == null) friendAdapter.setLastPage(true)
        friendAdapter.addAll(data?.data)

    }

    /**
     * Turns on the adapter's progress and loading flags right away. The request itself is sent 200
     * ms later on a new Handler.
     */
    override fun onLoadMore() {
        if (status.equals("Guru")){
            guruAdapter.setProgressMore(true)
            guruAdapter.setMoreLoading(true)
        } else {
            friendAdapter.setProgressMore(true)
            friendAdapter.setMoreLoading(true)
        }

        // Scrolls to the last item, then requests the current page as a non-refresh load.
        Handler().postDelayed({
            if (status.equals("Guru")){
                rvContent.scrollToPosition(guruAdapter.data.size -1)
                friendPresenter.getDataGuru(perPage,page,false)
            } else {
                rvContent.scrollToPosition(friendAdapter.data.size -1)
                friendPresenter.getDataTeman(perPage,page,false)
            }
        },200)
    }

    /**
     * Clears the swipe spinner only if it is showing.
     */
    override fun onDismissLoading() {
        if (swipe.isRefreshing){
            swipe.isRefreshing = false
        }
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message,preferences).show()
    }

    /**
     * Replaces adapter contents with the cached list only when that list is non-empty.
     */
    private fun getDataLocal() {
        if (status.equals("Guru")){
            if (!preferences.getDataGuru().isEmpty()){
                guruAdapter.clear()
                guruAdapter.addAll(preferences.getDataGuru())
            }
        } else {
            if (!preferences.getDataFriend().isEmpty()){
                friendAdapter.clear()
                friendAdapter.addAll(preferences.getDataFriend())
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; only btnClose dismisses it.
     */
    private fun showDialogInfo() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_info)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
