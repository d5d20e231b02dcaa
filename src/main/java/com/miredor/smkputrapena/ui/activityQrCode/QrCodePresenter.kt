/*
 * Posts a scanned QR id through DataManager on the IO schedulers and reports loading, success or
 * failure to the attached QrCodeView, keeping at most one request alive in mDisposable.
 */
package com.miredor.smkputrapena.ui.activityQrCode

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class QrCodePresenter @Inject constructor(dataManager: DataManager): BasePresenter<QrCodeView>() {

    private var mDisposable: Disposable? = null

    init {
        mDataManager = dataManager
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    fun postQrCode(id: String?) {
        checkViewAttached()
        // Any earlier request is disposed first, so a new scan replaces a pending one and only the
        // new request's callbacks reach the view.
        RxUtil.dispose(mDisposable)

        mvpView?.onShowLoading()

        mDisposable = mDataManager!!.postQrCode(id)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({ apiResponse ->
                    mvpView?.onSuccess()
                },{ throwable ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                })
    }
}
