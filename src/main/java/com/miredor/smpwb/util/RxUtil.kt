/*
 * Rx helpers: a transformer that runs the upstream work on the io scheduler and delivers results
 * on the Android main thread, and a dispose that tolerates null and repeated calls.
 */
package com.miredor.smpwb.util

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object RxUtil {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    fun <T> applySchedulersIo(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
