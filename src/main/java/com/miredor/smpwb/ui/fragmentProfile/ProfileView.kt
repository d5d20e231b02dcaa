/*
 * Callbacks that ProfilePresenter uses: a finished profile change and a picked image file.
 */
package com.miredor.smpwb.ui.fragmentProfile

import com.miredor.smpwb.base.MvpView
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

interface ProfileView : MvpView{
    fun onSuccess()
    fun loadImage(fileData: FileData)
}
