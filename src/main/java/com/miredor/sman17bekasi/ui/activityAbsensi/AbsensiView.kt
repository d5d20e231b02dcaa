/*
 * Adds the callbacks the attendance screen needs: delivering rows, and showing or hiding the
 * post's progress.
 */
package com.miredor.sman17bekasi.ui.activityAbsensi

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.jadwal.kehadiran.ResponseKehadiran

interface AbsensiView : MvpView {
    fun onDataPresence(data: List<ResponseKehadiran>, status: String?)
    fun onShowLoadingPresence()
    fun onDismissLoadingPresence()
}
