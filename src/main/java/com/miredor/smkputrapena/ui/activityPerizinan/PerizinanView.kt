/*
 * Callbacks the perizinan presenter drives: a picked file with its "file" or "photo" tag, upload
 * success, and the history list.
 */
package com.miredor.smkputrapena.ui.activityPerizinan

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.history.ResponsePerizinan
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

interface PerizinanView : MvpView {

    fun loadFileData(fileData: FileData, status: String)
    fun onSuccess()
    fun onListHistory(data: List<ResponsePerizinan>?)
}
