/*
 * Runs the two server calls of the attendance screen through DataManager: loading the pupils of a
 * session and posting their statuses. Both calls share one mDisposable, and each call hands the
 * previous subscription to RxUtil.dispose before replacing it. Results go back to AbsensiView with
 * a tag that tells the view which call finished. The list load drives the swipe indicator, and the
 * post drives the blocking progress dialog.
 */
package com.miredor.sman17bekasi.ui.activityAbsensi

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.ApiResponse
import com.miredor.sman17bekasi.data.model.jadwal.kbm.PostPresence
import com.miredor.sman17bekasi.data.model.jadwal.kehadiran.ResponseKehadiran
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AbsensiPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<AbsensiView>() {
    private var mPreferences: Preferences? = null
    private var mDisposable: Disposable? = null

    init {
        setMDataManager(dataManager)
        this.mPreferences = preferences
    }

    /**
     * The base detach runs first, then the current request is disposed so it cannot call back
     * later.
     */
    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    fun getDataSiswa(idKbm: Int) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        getMvpView()?.onShowLoading()

        // doOnTerminate fires on success or error but not on disposal. If a post replaces this
        // load, the swipe indicator is not turned off here.
        mDisposable = mDataManager!!.getKehadiranSiswa(idKbm)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate({ getMvpView()?.onDismissLoading() })
                .subscribe(Consumer<ApiResponse<List<ResponseKehadiran>>>{
                    response ->
                    getMvpView()?.onDataPresence(response?.data!!, "list")

                }, Consumer<Throwable>{
                    throwable -> RetrofitError.handlerErrorPresenter(getMvpView()!!, throwable)
                })

    }

    fun postPresence(idKbm: Int, postPresence: PostPresence) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        getMvpView()?.onShowLoadingPresence()

        // doFinally also runs on disposal, so the progress dialog is dismissed even when the
        // request is cancelled.
        mDisposable = mDataManager!!.postKehadiranSiswa(idKbm, postPresence)
                .compose(RxUtil.applySchedulersIo())
                .doFinally({ getMvpView()?.onDismissLoadingPresence() })
                .subscribe(Consumer<ApiResponse<List<ResponseKehadiran>>>{
                    response ->
                    getMvpView()?.onDataPresence(response?.data!!, "create")

                }, Consumer<Throwable>{
                    throwable -> RetrofitError.handlerErrorPresenter(getMvpView()!!, throwable)
                })

    }
}
