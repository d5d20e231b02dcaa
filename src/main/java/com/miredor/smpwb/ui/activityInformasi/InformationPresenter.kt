/*
 * Fetches pages of information for an InformationView, either filtered by province and city or by
 * a school category, through DataManager using the schedulers from RxUtil. Both methods store
 * their subscription in the shared mDisposable and dispose the previous one first, so only the
 * latest request delivers results. detachView disposes it as well. The view must be attached
 * before either fetch is called.
 */
package com.miredor.smpwb.ui.activityInformasi

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class InformationPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<InformationView>() {

    /**
     * Holds the one in-flight request shared by both fetch methods.
     */
    private var mDisposable: Disposable? = null
    private lateinit var mPreferences: Preferences

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
    }

    fun getInformation(province_id: Int?, city_id: Int?, per_page: Int?, page: Int?, isRefresh: Boolean) {
        checkViewAttached()
        // Cancelling here stops an older, slower response from arriving after a newer one.
        RxUtil.dispose(mDisposable)
        // The loading indicator is shown only on refresh, but doOnTerminate dismisses it after
        // every success or error.
        if (isRefresh) mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getInformation(province_id, city_id, per_page, page)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({ response ->
                    mvpView?.onDataInformation(response?.data,isRefresh)
                }, { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                })
    }

    /**
     * Follows the same flow as getInformation, filtered by page size, page and category.
     */
    fun getInformationSekolah(per_page: Int?, page: Int?, category: String?, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        if (isRefresh) mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getInformationSekolah(per_page, page, category)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({ response ->
                    mvpView?.onDataInformation(response?.data,isRefresh)
                }, { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                })
    }

}
