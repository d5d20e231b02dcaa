/*
 * Loads schedule entries and pushes them to the attached view, either for a role on a day or for
 * one student on a day. Both loaders share one disposable, so starting either cancels whichever
 * request is still running, and detachView disposes it too. Each call needs an attached view and
 * shows loading first. It runs the request on IO schedulers, dismisses loading on success or
 * error, and sends failures through RetrofitError.
 */
package com.miredor.smkputrapena.ui.activityJadwal

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class JadwalPresenter @Inject constructor(
        dataManager: DataManager,
        private val mPreferences: Preferences
) : BasePresenter<JadwalView>() {

    private var mDisposable: Disposable? = null

    init {
        mDataManager = dataManager
    }

    override fun detachView() {
        super.detachView()
        if (mDisposable != null) mDisposable!!.dispose()
    }

    fun getJadwal(role: String?, day: String?) {
        checkViewAttached()
        // Cancels the previous request so that only the latest result reaches the view.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getJadwal(role, day)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({ response ->
                    mvpView?.onSuccess(response?.data)
                    // The empty check runs after onSuccess, so an empty list triggers both
                    // onSuccess with that list and onDataEmpty.
                    if(response?.data?.isEmpty()!!){
                        mvpView?.onDataEmpty()
                    }
                }
                ) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }

    fun getJadwalChildren(idSiswa: Int?, day: String?) {
        checkViewAttached()
        // Shares mDisposable with getJadwal, so a student schedule request cancels a pending role
        // request and the reverse.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getJadwalChildren(idSiswa, day)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({ response ->
                    mvpView?.onSuccess(response?.data)
                    if(response?.data?.isEmpty()!!){
                        mvpView?.onDataEmpty()
                    }
                }
                ) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }
}
