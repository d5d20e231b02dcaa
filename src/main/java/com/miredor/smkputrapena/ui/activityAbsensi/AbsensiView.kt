/*
 * Attendance callbacks: list or submit results, plus showing and hiding the blocking submit
 * progress.
 */
package com.miredor.smkputrapena.ui.activityAbsensi

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.jadwal.kehadiran.ResponseKehadiran

interface AbsensiView : MvpView {
    fun onDataPresence(data : List<ResponseKehadiran>, status : String?)
    fun onShowLoadingPresence()
    fun onDismissLoadingPresence()
}
