/*
 * onFailed takes a nullable message, so every screen has to cope with a null message.
 */
package com.miredor.smkputrapena.base

/**
 * Base interface that any class that wants to act as a View in the MVP pattern must implement.
 * Every screen shows loading, hides it again and reports a failure message.
 */
interface MvpView {

    fun onShowLoading()

    fun onDismissLoading()

    fun onFailed(message: String?)
}
