/*
 * Fetches pages of information items for an InformationView through DataManager on RxJava, either
 * filtered by region or by school category. Only one request is tracked in mDisposable: each new
 * call disposes the previous one, and detachView disposes it as well, so a superseded or orphaned
 * request never reaches the view. Loading is shown only for refreshes but dismissed whenever the
 * stream ends. Results go to onDataInformation, and errors go to RetrofitError.
 */
package com.miredor.sman17bekasi.ui.activityInformasi

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class InformationPresenter
@Inject
constructor(dataManager: DataManager,
            preferences: Preferences)
    : BasePresenter<InformationView>() {
    private var mPreferences: Preferences = preferences
    private var mDisposable: Disposable? = null

    init {
        setMDataManager(dataManager)
    }

    override fun detachView() {
        super.detachView()

        if (mDisposable != null)
            mDisposable!!.dispose()
    }

    fun getInformation(province_id: Int?, city_id: Int?, per_page: Int?, page: Int?, isRefresh: Boolean) {
        checkViewAttached()
        // Cancels any request still running so its result cannot overwrite the one started here.
        RxUtil.dispose(mDisposable)

        // Paging loads show no loading indicator, yet onDismissLoading below still runs when they
        // end.
        if (isRefresh) {
            mvpView?.onShowLoading()
        }

        // Success passes the response data along with isRefresh, so the view can replace or
        // append; a failure hands the error and view to RetrofitError.
        mDisposable = mDataManager!!
                .getInformation(province_id, city_id, per_page, page)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate {
                    mvpView?.onDismissLoading()
                }
                .subscribe({ response ->
                    mvpView?.onDataInformation(response?.data, isRefresh)
                }, { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                })
    }

    // Follows the same flow as getInformation but filters by category instead of province and
    // city.
    fun getInformationSekolah(per_page: Int?, page: Int?, category: String?, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)

        if (isRefresh) {
            mvpView?.onShowLoading()
        }

        mDisposable = mDataManager!!
                .getInformationSekolah(per_page, page, category)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate {
                    mvpView?.onDismissLoading()
                }
                .subscribe({ response ->
                    mvpView?.onDataInformation(response?.data, isRefresh)
                }, { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                })
    }
}
