/*
 * Home screen callbacks: role details and presence lists from HomePresenter, plus separate
 * dialog-style loading show and hide calls.
 */
package com.miredor.sman17bekasi.ui.fragmentHome

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.jadwal.presence.ResponsePresence
import com.miredor.sman17bekasi.data.model.other.ResponseDetailRoles

interface HomeView : MvpView {

    fun onDataRoles(data: ResponseDetailRoles)
    fun onDataPresence(data: List<ResponsePresence>)
    fun onShowLoadingDialog()
    fun onDismissLoadingDialog()
}
