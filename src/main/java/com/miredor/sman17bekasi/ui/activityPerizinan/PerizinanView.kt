/*
 * Callbacks through which PerizinanPresenter returns a picked file with its "file" or "photo" tag,
 * a successful submission, or a possibly null history list.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.history.ResponsePerizinan
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

interface PerizinanView : MvpView {
    fun loadFileData(fileData: FileData, status : String)
    fun onSuccess()
    fun onListHistory(data : List<ResponsePerizinan>?)

}
