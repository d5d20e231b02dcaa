/*
 * Shared Rx helpers: one ends a subscription without null checks at each call site, and the other
 * is a transformer, applied with compose, that moves the request off the main thread and brings
 * results back onto it.
 */
package com.miredor.smkputrapena.util

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object RxUtil {

    /**
     * Disposes d unless it is null or already disposed.
     */
    fun dispose(d: Disposable?) {
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
    }

    /**
     * Runs the upstream on the io scheduler and delivers on the main thread.
     */
    fun <T> applySchedulersIo(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
