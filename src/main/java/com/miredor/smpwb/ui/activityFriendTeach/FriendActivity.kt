/*
 * Shows one pull-to-refresh, paged list in a RecyclerView, holding either teacher records or
 * friend records depending on the "status" intent extra. On creation it attaches the presenter,
 * installs the matching adapter, asks for page 1 as a refresh, and then shows any list stored in
 * preferences. The presenter answers through onDataGuru or onDataTeman and through the loading and
 * failure callbacks. Scrolling to the end calls onLoadMore, which requests the page held in the
 * shared page counter. The presenter is attached before any request and detached in onDestroy.
 */
package com.miredor.smpwb.ui.activityFriendTeach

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
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.ResponseList
import com.miredor.smpwb.data.model.other.DataGuru
import com.miredor.smpwb.data.model.other.DataTeman
import com.miredor.smpwb.ui.activityFriendTeach.adapter.FriendAdapter
import com.miredor.smpwb.ui.activityFriendTeach.adapter.GuruAdapter
import com.miredor.smpwb.util.DialogFactory
import kotlinx.android.synthetic.main.activity_friend.*
import javax.inject.Inject

class FriendActivity : BaseActivity(), FriendView,
    BaseAdapterItemReyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size sent with every request. Only a response with exactly this many items causes
     * setRecyclerView to be called on the adapter.
     */
    private var perPage = 10
    /**
     * Next page to ask for on load more. Each response sets it to one more than the page just
     * shown.
     */
    private var page = 1

    @Inject
    lateinit var friendAdapter: FriendAdapter

    @Inject
    lateinit var guruAdapter: GuruAdapter

    @Inject
    lateinit var friendPresenter: FriendPresenter

    @Inject
    lateinit var preferences: Preferences

    /**
     * Used both as the toolbar title and as the mode switch. Exactly "Guru" selects teachers, and
     * any other value, including null, selects friends.
     */
    var status: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_friend)
        initData()
    }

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
     * Installs an adapter only while none is set, so later refreshes reuse the same one. Whatever
     * the page counter holds, this always requests page 1 with isRefresh true.
     */
    private fun checkedStatus() {
        if (status == "Guru") {
            if (rvContent.adapter == null) {
                rvContent.adapter = guruAdapter
                guruAdapter.setOnLoadMoreListener(this)
            }
            friendPresenter.getDataGuru(perPage, 1, true)
        } else {
            if (rvContent.adapter == null) {
                rvContent.adapter = friendAdapter
                friendAdapter.setOnLoadMoreListener(this)
            }
            friendPresenter.getDataTeman(perPage, 1, true)
        }
    }

    override fun onRefresh() {
        // The counter is reset before reloading, in case a load more runs before the refresh
        // answer arrives.
        page = 1
        checkedStatus()
    }

    override fun onDataGuru(data: ResponseList<DataGuru>?, isRefresh: Boolean) {
        // The !! needs a non-null response and list; after this line data is used as non-null.
        if (data?.data!!.isEmpty()) {
            layoutNoData.visibility = View.VISIBLE
        } else {
            layoutNoData.visibility = View.GONE
        }

        guruAdapter.setRefreshPage(false)
        if (data.data?.size == perPage) {
            guruAdapter.setRecyclerView(rvContent)
        }

        // A refresh empties the adapter and clears its last-page flag. A load-more answer instead
        // turns off the progress and loading flags that onLoadMore turned on.
        if (isRefresh) {
            guruAdapter.setLastPage(false)
            guruAdapter.clear()
            page = 1
        } else {
            guruAdapter.setProgressMore(false)
            guruAdapter.setMoreLoading(false)
        }
        // Trace: a refresh sets page to 1 and this makes it 2, so the next load more asks for page
        // 2. Its answer makes page 3. A null nextPageUrl then marks the last page.
        page++
        if (data.nextPageUrl == null) {
            guruAdapter.setLastPage(true)
        }

        guruAdapter.addAll(data.data)
    }

    /**
     * Handles friend data with the same steps as onDataGuru, applied to friendAdapter.
     */
    override fun onDataTeman(data: ResponseList<DataTeman>?, isRefresh: Boolean) {
        if (data?.data!!.isEmpty()) {
            layoutNoData.visibility = View.VISIBLE
        } else {
            layoutNoData.visibility = View.GONE
        }

        friendAdapter.setRefreshPage(false)
        if (data.data?.size == perPage) {
            friendAdapter.setRecyclerView(rvContent)
        }

        if (isRefresh) {
            friendAdapter.setLastPage(false)
            friendAdapter.clear()
            page = 1
        } else {
            friendAdapter.setProgressMore(false)
            friendAdapter.setMoreLoading(false)
        }
        page++
        if (data.nextPageUrl == null) {
            friendAdapter.setLastPage(true)
        }

        friendAdapter.addAll(data.data)
    }

    /**
     * Sets the loading flags at once, then after 200 ms scrolls to the last item and requests the
     * current page as a non-refresh load.
     */
    override fun onLoadMore() {
        if (status == "Guru") {
            guruAdapter.setProgressMore(true)
            guruAdapter.setMoreLoading(true)
        } else {
            friendAdapter.setProgressMore(true)
            friendAdapter.setMoreLoading(true)
        }
        Handler().postDelayed({
            if (status == "Guru") {
                rvContent.scrollToPosition(guruAdapter.data.size - 1)
                friendPresenter.getDataGuru(perPage, page, false)
            } else {
                rvContent.scrollToPosition(friendAdapter.data.size - 1)
                friendPresenter.getDataTeman(perPage, page, false)
            }
        }, 200)
    }

    /**
     * Only clears the spinner when it is showing.
     */
    override fun onDismissLoading() {
        if (swipe.isRefreshing) swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        // Shows the error in a dialog built from the message and preferences.
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_info, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.info -> {
                showDialogInfo()
            }
        }
        return true
    }

    override fun onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into this destroyed view.
        friendPresenter.detachView()
    }

    /**
     * Shows the list stored in preferences for the current mode. The adapter's contents are
     * replaced only when that stored list is non-empty.
     */
    private fun getDataLocal() {
        if (status == "Guru") {
            if (preferences.dataGuru.isNotEmpty()) {
                guruAdapter.clear()
                guruAdapter.addAll(preferences.dataGuru)
            }
        } else {
            if (preferences.dataFriend.isNotEmpty()){
                friendAdapter.clear()
                friendAdapter.addAll(preferences.dataFriend)
            }
        }
    }

    /**
     * Builds an info dialog that cannot be cancelled, so only the close button dismisses it. Its
     * window background is transparent, so only the layout's own background shows.
     */
    private fun showDialogInfo() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_info)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
