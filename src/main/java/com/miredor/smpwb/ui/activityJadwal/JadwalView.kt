/*
 * Receives JadwalPresenter's loaded schedule list and a separate empty-list signal.
 */
package com.miredor.smpwb.ui.activityJadwal

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal

interface JadwalView : MvpView {
    fun onSuccess(data: List<ResponseJadwal>?)
    fun onDataEmpty()
}
