/*
 * Loads schedule lists for the attached JadwalView through DataManager, either by role and day or
 * by student id and day. Both loads check that the view is attached, show loading and store their
 * subscription in the one shared mDisposable, so a new request of either kind replaces the
 * previous handle. Results go to onSuccess and errors go to RetrofitError.handlerErrorPresenter.
 * detachView disposes the last handle.
 */
package com.miredor.smpwb.ui.activityJadwal

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class JadwalPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) :
    BasePresenter<JadwalView>() {

    /**
     * Shared by getJadwal and getJadwalChildren, so only the most recent request's subscription is
     * kept.
     */
    private var mDisposable: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        this.mPreferences = preferences
    }

    public override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    /**
     * On success the view gets onDismissLoading from doOnTerminate first, then onSuccess, then
     * onDataEmpty if the list has no items.
     */
    fun getJadwal(role: String?, day: String?) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getJadwal(role, day)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoading() }
            .subscribe({ response ->
                mvpView?.onSuccess(response?.data)
                if (response?.data?.isEmpty()!!) mvpView?.onDataEmpty()
            }, { e ->
                RetrofitError.handlerErrorPresenter(
                    mvpView!!, e
                )
            })
    }

    fun getJadwalChildren(idSiswa: Int?, day: String?) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getJadwalChildren(idSiswa, day)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoading() }
            .subscribe({ response ->
                mvpView?.onSuccess(response?.data)
                if (response?.data?.isEmpty()!!) mvpView?.onDataEmpty()
            }, { e ->
                RetrofitError.handlerErrorPresenter(
                    mvpView!!, e
                )
            })
    }
}
