/*
 * Declares the callbacks PerizinanPresenter uses to hand over picked files, history lists and post
 * success.
 */
package com.miredor.smpwb.ui.activityPerizinan

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.history.ResponsePerizinan
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

interface PerizinanView : MvpView {
    fun loadFileData(fileData: FileData, status: String)
    fun onListHistory(data: List<ResponsePerizinan>?)
    fun onSuccess()
}
