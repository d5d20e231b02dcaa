/*
 * Sends a scanned QR id to the server through DataManager for the attached QrCodeView. Each call
 * first cancels the previous request, then shows loading, runs the call on the IO schedulers and
 * hides loading when the call ends. The view gets onSuccess, or the error is passed to
 * RetrofitError's handler.
 */
package com.miredor.sman17bekasi.ui.activityQrCode

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class QrCodePresenter @Inject constructor(dataManager: DataManager) : BasePresenter<QrCodeView>() {

    private var mDisposable: Disposable? = null

    init {
        // The DataManager is stored in the base class field, which postQrCode later reads with !!.
        mDataManager = dataManager
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    fun postQrCode(id: String?) {
        checkViewAttached()
        // Cancelling the earlier request means only the latest scan's result reaches the view.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.postQrCode(id)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe(
                        { mvpView?.onSuccess() }
                ) { throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable) }
    }
}
