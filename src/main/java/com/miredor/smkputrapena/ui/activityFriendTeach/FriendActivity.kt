/*
 * Shows a paged list of either teachers or friends, chosen by the "status" intent extra, with
 * swipe-to-refresh and load-more. The injected presenter fetches pages and answers through the
 * FriendView callbacks onDataGuru or onDataTeman, which fill the matching adapter and advance the
 * shared page counter. Injection must happen before initData, because initData attaches the view
 * to the presenter before any request is sent; onDestroy detaches it again. Cached lists from
 * Preferences are shown while the first request is running.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach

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

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.ResponseList
import com.miredor.smkputrapena.data.model.other.DataGuru
import com.miredor.smkputrapena.data.model.other.DataTeman
import com.miredor.smkputrapena.ui.activityFriendTeach.adapter.FriendAdapter
import com.miredor.smkputrapena.ui.activityFriendTeach.adapter.GuruAdapter
import com.miredor.smkputrapena.util.DialogFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_friend.*

class FriendActivity : BaseActivity(), FriendView, BaseAdapterItemReyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    // Gets attached in initData and detached in onDestroy; its results come back through the
    // FriendView methods below.
    @Inject
    lateinit var friendPresenter: FriendPresenter
    @Inject
    lateinit var guruAdapter: GuruAdapter
    @Inject
    lateinit var friendAdapter: FriendAdapter
    @Inject
    lateinit var preferences: Preferences

    // Page size sent with every request, and compared with the number of rows returned.
    private var perPage = 10
    // Next page number that onLoadMore will request; the data callbacks reset it and move it
    // forward.
    private var page = 1
    // Set from the intent extra; "Guru" picks the teacher list and adapter, while any other value,
    // null included, picks the friend list. It is also used as the toolbar title.
    var status : String? = null

    // Resets page, then asks again for page 1 with isRefresh true, so the callback clears the
    // adapter before adding rows.
    override fun onRefresh() {
        page = 1
        checkedStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, which reads the lateinit injected fields.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_friend)
        initData()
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

    // Returns true for every item, handled or not.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> onBackPressed()
            R.id.info -> showDialogInfo()
        }
        return true
    }

    private fun initData() {
        friendPresenter.attachView(this)
        status = intent.getStringExtra("status")
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = status
        swipe.setOnRefreshListener(this)

        // Sets up the list before checkedStatus assigns an adapter to it.
        rvContent.setUpAsList()
        checkedStatus()
        // Runs after the first request has been sent; it clears the adapter before adding the
        // cached rows so they are not doubled.
        getDataLocal()
    }

    private fun checkedStatus(){
        if(status == "Guru"){
            // The adapter and its load-more listener are attached only once; later refreshes reuse
            // them.
            if (rvContent.adapter == null){
                rvContent.adapter = guruAdapter
                guruAdapter.setOnLoadMoreListener(this)
            }
            // Always asks for page 1 as a refresh, whatever the page field holds.
            friendPresenter.getDataGuru(perPage, 1, true)
        }else{
            if (rvContent.adapter == null){
                rvContent.adapter = friendAdapter
                friendAdapter.setOnLoadMoreListener(this)
            }
            friendPresenter.getDataTeman(perPage, 1, true)
        }
    }

    override fun onDataGuru(data: ResponseList<DataGuru>?, isRefresh: Boolean) {
        // An empty list shows layoutNoData; a null response or null list throws here because of
        // !!.
        if (data?.data?.isEmpty()!!) layoutNoData.visibility = View.VISIBLE else layoutNoData.visibility = View.GONE

        guruAdapter.setRefreshPage(false)
        // Only a full page (10 of 10 rows) ties the adapter to rvContent; a short page such as 7
        // rows skips this step.
        if (data?.data?.size == perPage) guruAdapter.setRecyclerView(rvContent)

        // A refresh starts over with an empty adapter, while a load-more answer hides the progress
        // row and clears the loading flag.
        if (isRefresh){
            guruAdapter.isLastPage = false
            guruAdapter.clear()
            page = 1
        }else{
            guruAdapter.setProgressMore(false)
            guruAdapter.isMoreLoading = false
        }

        // After a refresh page goes 1 → 2, so the next onLoadMore asks for page 2; when that
        // answer arrives page becomes 3.
        page += 1
        // A null nextPageUrl marks this as the last page, which ends further load-more.
        if (data.nextPageUrl == null) guruAdapter.isLastPage = true
        guruAdapter.addAll(data.data)
    }

    // Same flow as onDataGuru, but for the friend adapter.
    override fun onDataTeman(data: ResponseList<DataTeman>?, isRefresh: Boolean) {
        if (data?.data?.isEmpty()!!) layoutNoData.visibility = View.VISIBLE else layoutNoData.visibility = View.GONE

        friendAdapter.setRefreshPage(false)
        if (data?.data?.size == perPage) friendAdapter.setRecyclerView(rvContent)

        if (isRefresh){
            friendAdapter.isLastPage = false
            friendAdapter.clear()
            page = 1
        }else{
            friendAdapter.setProgressMore(false)
            friendAdapter.isMoreLoading = false
        }

        page += 1
        if (data?.nextPageUrl == null) friendAdapter.isLastPage = true
        friendAdapter.addAll(data?.data)
    }

    // Called by the adapter; it shows the progress row and sets isMoreLoading before the delayed
    // request.
    override fun onLoadMore() {
        when(status){
            "Guru" -> {
                guruAdapter.setProgressMore(true)
                guruAdapter.isMoreLoading = true
            } else -> {
                friendAdapter.setProgressMore(true)
                friendAdapter.isMoreLoading = true
            }
        }

        // Short delay so the progress item is shown before the next page is requested
        Handler().postDelayed(object : Runnable{
            override fun run() {
                when(status){
                    "Guru" -> {
                        // Scrolls to the last row, e.g. position 19 when 20 rows are loaded, then
                        // requests the current page as a non-refresh.
                        rvContent.scrollToPosition(guruAdapter.data?.size!! - 1)
                        friendPresenter.getDataGuru(perPage, page, false)
                    }
                    else -> {
                        rvContent.scrollToPosition(friendAdapter.data?.size!! - 1)
                        friendPresenter.getDataTeman(perPage, page, false)
                    }
                }
            }
        }, 200)
    }

    override fun onDismissLoading() {
        // Stops the spinner only when it is showing.
        if (swipe.isRefreshing) swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    private fun getDataLocal(){
        if (status == "Guru"){
            if (!preferences.dataGuru.isEmpty()) {
                guruAdapter.clear()
                guruAdapter.addAll(preferences.dataGuru)
            }
        }else{
            if (!preferences.dataFriend.isEmpty()) {
                friendAdapter.clear()
                friendAdapter.addAll(preferences.dataFriend)
            }
        }
    }

    private fun showDialogInfo(){
        var dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_info)
        // Not cancelable, so only btnClose dismisses it; the transparent window background leaves
        // only the dialog_info layout drawn.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.btnClose).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
