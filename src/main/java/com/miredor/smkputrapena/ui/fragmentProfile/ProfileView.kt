/*
 * Callbacks for a successful profile change and for showing a picked, cropped image.
 */
package com.miredor.smkputrapena.ui.fragmentProfile

import com.miredor.smkputrapena.base.MvpView
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

interface ProfileView : MvpView {
    fun onSuccess()

    fun loadImage(fileData: FileData)
}
