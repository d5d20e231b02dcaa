/*
 * Callbacks a presenter uses to toggle loading and report errors.
 */
package com.miredor.smpwb.base

/**
 * Base interface that every view of an MVP pair implements. A presenter reports loading and
 * failures through these three calls.
 */
interface MvpView {
    fun onShowLoading()
    fun onDismissLoading()
    /**
     * message may be null.
     */
    fun onFailed(message: String?)
}
