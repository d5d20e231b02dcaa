/*
 * Posts a scanned QR id through DataManager and reports loading, success or failure to the
 * attached QrCodeView.
 */
package com.miredor.smpwb.ui.activityQrCode

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class QrCodePresenter @Inject constructor(dataManager: DataManager) : BasePresenter<QrCodeView>() {
    private var mDisposable: Disposable? = null

    init {
        setMDataManager(dataManager)
    }

    /**
     * Disposing here drops a request still in flight, so it cannot call a detached view.
     */
    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    fun postQrCode(id: String?) {
        checkViewAttached()
        // Any earlier request is disposed first, so only the latest scan reports back.
        RxUtil.dispose(mDisposable)

        mvpView?.onShowLoading()
        // doOnTerminate runs on both success and error, so the loading dialog is hidden either
        // way.
        mDisposable = mDataManager!!.postQrCode(id)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({
                    mvpView?.onSuccess()
                },
                        { e: Throwable? -> RetrofitError.handlerErrorPresenter(mvpView!!, e) })
    }
}
