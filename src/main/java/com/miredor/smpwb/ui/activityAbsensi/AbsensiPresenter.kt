/*
 * Loads a session's student attendance list and posts chosen statuses, reporting to the attached
 * AbsensiView. Both requests share one Disposable, so starting either cancels the other, and
 * detachView disposes it as well. Successful data goes to onDataPresence tagged "list" or
 * "create", and errors go through RetrofitError.
 */
package com.miredor.smpwb.ui.activityAbsensi

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.jadwal.kbm.PostPresence
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AbsensiPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences): BasePresenter<AbsensiView>() {

    /**
     * Holds whichever request started last, whether a load or a post.
     */
    private var mDisposable: Disposable? = null

    private var mPreferences: Preferences? = null
    init {
        mDataManager = dataManager
        this.mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    fun getDataSiswa(idKbm: Int){
        checkViewAttached()

        // Cancels any earlier request before a new one replaces mDisposable.
        RxUtil.dispose(mDisposable)

        mvpView?.onShowLoading()

        mDataManager?:throw NullPointerException()
        mDisposable = mDataManager!!.getKehadiranSiswa(idKbm)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoading() }
            .subscribe(Consumer { response ->
                mvpView?.onDataPresence(response?.data?: throw NullPointerException(), "list")
            }, Consumer { e ->
                RetrofitError.handlerErrorPresenter(mvpView?: throw NullPointerException(), e)
            })
    }

    fun postPresence(idKbm: Int, postPresence: PostPresence){
        checkViewAttached()

        RxUtil.dispose(mDisposable)

        mvpView?.onShowLoadingPresence()

        mDataManager?:throw NullPointerException()
        mDisposable = mDataManager!!.postKehadiranSiswa(idKbm, postPresence)
            .compose(RxUtil.applySchedulersIo())
            .doFinally { mvpView?.onDismissLoadingPresence() }
            .subscribe(Consumer { response ->
                mvpView?.onDataPresence(response?.data?: throw NullPointerException(), "create")
            }, Consumer { e ->
                RetrofitError.handlerErrorPresenter(mvpView?: throw NullPointerException(), e)
            })
    }
}
