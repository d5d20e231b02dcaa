/*
 * Holds small RxJava helpers, one to apply with compose() and one for teardown.
 */
package com.miredor.sman17bekasi.util

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object RxUtil {

    /**
     * Runs the request on the io scheduler and delivers results on the main thread, where the
     * presenters touch views and Realm.
     */
    fun <T> applySchedulersIo(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Disposes the subscription unless it is null or already disposed.
     */
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
