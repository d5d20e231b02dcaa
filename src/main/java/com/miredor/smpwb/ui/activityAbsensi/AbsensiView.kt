/*
 * Attendance-screen callbacks: tagged data delivery plus a separate loading pair used only while
 * presence is submitted.
 */
package com.miredor.smpwb.ui.activityAbsensi

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.jadwal.kehadiran.ResponseKehadiran

interface AbsensiView: MvpView {
    fun onDataPresence(data: List<ResponseKehadiran>, status: String?)
    fun onShowLoadingPresence()
    fun onDismissLoadingPresence()
}
