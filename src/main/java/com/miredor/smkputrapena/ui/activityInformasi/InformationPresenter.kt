/*
 * Loads paged lists of information from DataManager on the IO schedulers and passes each page to
 * the attached InformationView. Both loaders share the one mDisposable, so starting either request
 * cancels whichever request is in flight. A view must be attached before either loader is called,
 * and detachView disposes the pending request.
 */
package com.miredor.smkputrapena.ui.activityInformasi

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class InformationPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<InformationView>(){
    private var mDisposable: Disposable? = null

    private var mPreferences: Preferences?=null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    fun getInformation(province_id: Int?, city_id: Int?, per_page: Int?, page: Int?, isRefresh: Boolean){
        checkViewAttached()
        // Disposing the earlier subscription keeps a stale page from arriving after a newer
        // request.
        RxUtil.dispose(mDisposable)

        // The loading indicator is shown only for refreshes, but doOnTerminate dismisses it after
        // every success or error.
        if (isRefresh)
            mvpView?.onShowLoading()

        mDisposable = mDataManager!!.getInformation(province_id, city_id, per_page, page)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate(({ mvpView?.onDismissLoading() }))
                .subscribe(
                        { response ->
                            mvpView?.onDataInformation(response?.data, isRefresh)
                        },
                        { throwable ->
                            RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                        }
                )
    }

    /**
     * Follows the same flow as getInformation, but filters by category instead of province and
     * city.
     */
    fun getInformationSekolah(per_page: Int?, page: Int?, category: String?, isRefresh: Boolean){
        checkViewAttached()
        RxUtil.dispose(mDisposable)

        if (isRefresh)
            mvpView?.onShowLoading()

        mDisposable = mDataManager!!.getInformationSekolah(per_page, page, category)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate(({ mvpView?.onDismissLoading() }))
                .subscribe(
                        { response ->
                            mvpView?.onDataInformation(response?.data, isRefresh)
                        },
                        { throwable ->
                            RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                        }
                )
    }
}
