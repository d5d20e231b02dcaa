/*
 * Loads paged teacher or classmate lists from DataManager and passes them to a FriendView. Both
 * loads share one subscription, so starting either one disposes whatever request is still running,
 * and detaching the view disposes it too. A refresh load shows the loading indicator and caches
 * the received list in Preferences before handing it on.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FriendPresenter @Inject constructor(dataManager: DataManager,
                                          preferences: Preferences) : BasePresenter<FriendView>() {

    /**
     * Holds the single in-flight request for both getDataGuru and getDataTeman, and is reassigned
     * on every call.
     */
    private var mDisposable: Disposable? = null
    private var mPreferences: Preferences ? = null

    init {
        mDataManager = dataManager
        this.mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        if (mDisposable != null)mDisposable!!.dispose()
    }

    fun getDataGuru(perPage: Int, page: Int,isRefresh: Boolean) {
        checkViewAttached()
        // Disposing first stops a late response from an earlier call from reaching the view or the
        // cache.
        RxUtil.dispose(mDisposable)
        if (isRefresh)mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getListGuru(perPage, page)
                .compose(RxUtil.applySchedulersIo())
                .doFinally {
                    // Runs after success, error or disposal, so the indicator is dismissed even
                    // for a page load that never showed it.
                    mvpView?.onDismissLoading()
                }
                .subscribe({
                    // Only a refresh replaces the cached teacher list; other pages go to the view
                    // without being saved.
                    if (isRefresh)mPreferences?.saveDataGuru(it?.data?.data!!)
                    mvpView?.onDataGuru(it?.data, isRefresh)
                }) {
                    RetrofitError.handlerErrorPresenter(mvpView!!, it)}
    }

    fun getDataTeman(perPage: Int, page: Int,isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        if (isRefresh)mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getListTeman(perPage, page)
                .compose(RxUtil.applySchedulersIo())
                .doFinally {
                    mvpView?.onDismissLoading()
                }
                .subscribe({
                    if (isRefresh)mPreferences?.saveDataFriend(it?.data?.data!!)
                    mvpView?.onDataTeman(it?.data, isRefresh)
                }) {
                    RetrofitError.handlerErrorPresenter(mvpView!!, it)}
    }
}
