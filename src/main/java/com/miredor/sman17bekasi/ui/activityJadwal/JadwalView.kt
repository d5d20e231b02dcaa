/*
 * Callbacks the schedule presenter uses to deliver a fetched list or report an empty one.
 */
package com.miredor.sman17bekasi.ui.activityJadwal

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal

interface JadwalView : MvpView {

    fun onSuccess(data: List<ResponseJadwal>?)

    fun onDataEmpty()

}
