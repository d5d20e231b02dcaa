/*
 * BasePresenter's type bound requires every screen that a presenter drives to implement these.
 */
package com.miredor.sman17bekasi.base

/**
 * Callbacks every screen offers its presenter: loading shown, loading hidden, and a failure
 * message (null when the error carried none).
 */
interface MvpView {

    fun onShowLoading()

    fun onDismissLoading()

    fun onFailed(message: String?)
}
