/*
 * Adds to MvpView the callback QrCodePresenter calls after a QR id is posted successfully.
 */
package com.miredor.smpwb.ui.activityQrCode

import com.miredor.smpwb.base.MvpView

interface QrCodeView : MvpView {
    fun onSuccess()
}
