/*
 * Callbacks the schedule presenter calls: data delivery, then a separate empty-result notice.
 */
package com.miredor.smkputrapena.ui.activityJadwal

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal

interface JadwalView : MvpView {
    fun onDataEmpty()
    fun onSuccess(data: List<ResponseJadwal>?)
}
