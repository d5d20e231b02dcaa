/*
 * Callbacks that ProfilePresenter uses to show a cropped photo and to report a finished profile
 * change.
 */
package com.miredor.sman17bekasi.ui.fragmentProfile

import com.miredor.sman17bekasi.base.MvpView
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

interface ProfileView : MvpView {
    fun loadImage(fileData: FileData)
    fun onSuccess()

}
