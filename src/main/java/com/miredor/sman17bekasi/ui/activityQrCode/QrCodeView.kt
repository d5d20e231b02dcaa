/*
 * Adds to MvpView the one callback QrCodePresenter calls when a posted code is accepted.
 */
package com.miredor.sman17bekasi.ui.activityQrCode

import com.miredor.sman17bekasi.base.MvpView

interface QrCodeView : MvpView{
    fun onSuccess()
}
