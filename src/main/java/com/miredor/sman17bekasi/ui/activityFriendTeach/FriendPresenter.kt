/*
 * Loads paged lists from DataManager, teachers through getListGuru and students through
 * getListTeman, and hands each response to the attached FriendView. Both loaders share one
 * Disposable, so starting either one replaces the other's pending subscription, and detachView
 * disposes whichever is current. A refresh shows the loading indicator and caches that page's
 * items in Preferences. Errors go to RetrofitError.handlerErrorPresenter with the attached view.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FriendPresenter @Inject constructor(
    dataManager: DataManager, preferences: Preferences
): BasePresenter<FriendView>() {

    /**
     * Holds the single in-flight request for either list. Every new load reassigns it.
     */
    private var mDisposable: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    fun getDataGuru(perPage: Int, page: Int, isRefresh: Boolean) {
        checkViewAttached()
        // The previous subscription goes to RxUtil.dispose before the field is overwritten.
        // Without this step, a superseded request could still deliver its page to the view.
        RxUtil.dispose(mDisposable)
        if (isRefresh)
            mvpView?.onShowLoading()

        mDisposable = mDataManager?.getListGuru(perPage, page)
            ?.compose(RxUtil.applySchedulersIo())
            ?.doFinally {
                // In RxJava, doFinally runs after success, after an error and on disposal. It also
                // runs for non-refresh loads, so onDismissLoading is called even when
                // onShowLoading was not.
                mvpView?.onDismissLoading()
            }!!
            .subscribe({ response ->
                if (isRefresh) mPreferences?.saveDataGuru(response?.data!!.data!!)
               mvpView?.onDataGuru(response?.data, isRefresh)
            }, { e ->
                RetrofitError.handlerErrorPresenter(mvpView!!, e)
            })
    }

    fun getDataTeman(perPage: Int, page: Int, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        if (isRefresh)
            mvpView?.onShowLoading()

        mDisposable = mDataManager?.getListTeman(perPage, page)
            ?.compose(RxUtil.applySchedulersIo())
            ?.doFinally {
                mvpView?.onDismissLoading()
            }!!
            .subscribe({ response ->
                if (isRefresh) mPreferences?.saveDataFriend(response?.data!!.data!!)
                // The view receives the whole ResponseList, not only the items cached above,
                // together with isRefresh.
                mvpView?.onDataTeman(response?.data, isRefresh)
            }, { e ->
                RetrofitError.handlerErrorPresenter(mvpView!!, e)
            })
    }

}
