/*
 * Loads paged guru and teman lists from the data manager on an IO scheduler and passes each page
 * to the attached FriendView. A loading indicator is shown only when a load is a refresh. Both
 * load methods store their request in one shared disposable, so starting either load cancels the
 * other's pending request. Detaching the view also cancels that request.
 */
package com.miredor.smpwb.ui.activityFriendTeach

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class FriendPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<FriendView>() {

    private var mPreferences: Preferences? = null

    init {
        this.mDataManager = dataManager
        this.mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        // Cancel the pending load so its result is not delivered after the view has gone.
        mDisposable?.dispose()
    }

    /**
     * A single slot shared by getDataGuru and getDataTeman, holding whichever request was started
     * last.
     */
    private var mDisposable: Disposable? = null

    /**
     * perPage and page go straight to getListGuru. isRefresh decides whether the page is cached
     * and whether the spinner is shown, and it is forwarded to the view with the page.
     */
    fun getDataGuru(perPage : Int,page: Int, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        if (isRefresh) mvpView?.onShowLoading()
        // doFinally runs on success, on error and when a newer load cancels this one, so the
        // indicator is dismissed either way, even when it was never shown. Only refreshed results
        // are saved to preferences.
        mDisposable = mDataManager!!.getListGuru(perPage, page)
                .compose(RxUtil.applySchedulersIo())
                .doFinally { mvpView?.onDismissLoading() }
                .subscribe({ response ->
                    if (isRefresh) mPreferences?.saveDataGuru(response?.data?.data!!)
                    // The whole page wrapper is passed on, and may be null when the response has
                    // no data.
                    mvpView?.onDataGuru(response?.data, isRefresh)
                },
                        { throwable ->
                            RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                        })
    }

    /**
     * Follows the same flow as getDataGuru, but for the teman list, which is cached through
     * saveDataFriend on refresh.
     */
    fun getDataTeman(perPage : Int,page: Int, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        if (isRefresh) mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getListTeman(perPage, page)
                .compose(RxUtil.applySchedulersIo())
                .doFinally { mvpView?.onDismissLoading() }
                .subscribe({ response ->
                    if (isRefresh) mPreferences?.saveDataFriend(response?.data?.data!!)
                    mvpView?.onDataTeman(response?.data, isRefresh)
                },
                        { throwable ->
                            RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                        })
    }
}
