/*
 * Callbacks through which the home screen receives presence lists and role details, plus hooks for
 * showing and hiding a loading dialog.
 */
package com.miredor.smkputrapena.ui.fragmentHome

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.jadwal.presence.ResponsePresence
import com.miredor.smkputrapena.data.model.other.ResponseDetailRoles

interface HomeView : MvpView {

    fun onDataPresence(data: List<ResponsePresence>)

    fun onDataRoles(data: ResponseDetailRoles)

    fun onShowLoadingDialog()

    fun onDismissLoadingDialog()

}
