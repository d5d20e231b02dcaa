/*
 * Screen callbacks for the home view; onDataRoles and onDataPresence receive results that the
 * presenter has already stored in preferences.
 */
package com.miredor.smpwb.ui.fragmentHome

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.jadwal.presence.ResponsePresence
import com.miredor.smpwb.data.model.other.ResponseDetailRoles

interface HomeView : MvpView {
    fun onShowLoadingDialog()
    fun onDismissLoadingDialog()
    fun onDataRoles(data: ResponseDetailRoles)
    fun onDataPresence(data: List<ResponsePresence>)
}
