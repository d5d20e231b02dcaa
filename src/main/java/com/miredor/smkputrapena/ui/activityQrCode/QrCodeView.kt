/*
 * Adds onSuccess, which QrCodePresenter calls once a scanned id is posted.
 */
package com.miredor.smkputrapena.ui.activityQrCode

import com.miredor.smkputrapena.base.MvpView

interface QrCodeView: MvpView {
    fun onSuccess()
}
