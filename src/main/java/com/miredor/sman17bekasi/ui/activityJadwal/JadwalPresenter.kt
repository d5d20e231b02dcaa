/*
 * Fetches a list of schedule entries for a given day from the data manager, either by role or for
 * one student id, and hands it to the attached view. Both fetches share one subscription slot, so
 * starting either one cancels a request still running from the other, and detaching the view
 * disposes it. Each call shows loading first, and loading is dismissed when the stream completes
 * or fails.
 */
package com.miredor.sman17bekasi.ui.activityJadwal

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import javax.inject.Inject

class JadwalPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences)
    : BasePresenter<JadwalView>() {

    private var mPreferences: Preferences? = null
    private var mDisposable : Disposable? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        if (mDisposable != null){
            mDisposable!!.dispose()
        }
    }

    fun getJadwal(role: String?, day: String?){
        checkViewAttached()
        // Cancels the previous request so that a late response cannot overwrite the result of this
        // newer one.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!
            .getJadwal(role, day)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate(Action { mvpView?.onDismissLoading() })
            .subscribe({ response ->
                mvpView?.onSuccess(response.data)
                // onSuccess has already received the list, so an empty result reaches the view
                // twice: first as an empty list, then as onDataEmpty.
                if (response.data!!.isEmpty())
                    mvpView?.onDataEmpty()
            }, { throwable ->
                RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
            })
    }

    fun getJadwalChildren(idSiswa: Int?, day: String?){
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!
            .getJadwalChildren(idSiswa, day)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate(Action { mvpView?.onDismissLoading() })
            .subscribe({ response ->
                mvpView?.onSuccess(response.data)
                if (response.data!!.isEmpty())
                    mvpView?.onDataEmpty()
            }, { throwable ->
                RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
            })
    }

}
