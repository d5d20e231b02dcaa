/*
 * Runs the two network calls behind the attendance screen, loading a session's students and
 * posting their statuses, and reports each step to the attached AbsensiView. Both calls go through
 * RxUtil's IO schedulers. They share one disposable slot, so starting either call cancels
 * whichever request is still pending.
 */
package com.miredor.smkputrapena.ui.activityAbsensi

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.jadwal.kbm.PostPresence
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class AbsensiPresenter @Inject constructor(
        dataManager: DataManager, preferences: Preferences
) : BasePresenter<AbsensiView>() {

    private lateinit var mPreferences: Preferences
    private var mDisposable: Disposable? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

        override fun detachView() {
            super.detachView()
            // Disposing stops the pending request from delivering results to a view that is no
            // longer attached.
            if (mDisposable != null) mDisposable!!.dispose()
        }

    fun getDataSiswa(idKbm : Int){
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        // On success the list is passed to the view tagged "list"; a failure goes to RetrofitError
        // together with the view.
        mDisposable = mDataManager!!.getKehadiranSiswa(idKbm)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate {
                    mvpView?.onDismissLoading()
                }
                .subscribe({
                    response ->
                    mvpView?.onDataPresence(response?.data!!, "list")
                }, {
                    throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                })
    }

    fun postPresence(idKbm : Int, presence : PostPresence){
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingPresence()
        mDisposable = mDataManager!!.postKehadiranSiswa(idKbm, presence)
                .compose(RxUtil.applySchedulersIo())
                .doFinally {
                    mvpView?.onDismissLoadingPresence()
                }
                .subscribe({
                    response ->
                    mvpView?.onDataPresence(response?.data!!, "create")
                }, {
                    throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                })
    }
}
