/*
 * Callbacks from KbmPresenter: history pages with a refresh flag, write results tagged by status,
 * separate create-loading controls, and today's schedule. kehadiran and updateData each take a
 * nullable position.
 */
package com.miredor.smpwb.ui.activityKbm

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.ResponseList
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal
import com.miredor.smpwb.data.model.jadwal.kbm.ResponseKbm

interface KbmView : MvpView {

    fun onSuccess(data: ResponseList<ResponseKbm>?, isRefresh: Boolean)
    fun onSuccessCreate(data: ResponseKbm?, status: String?)
    fun onShowLoadingCreate()
    fun onDismissLoadingCreate()
    fun onDataEmpty()
    fun onSuccessJadwal(data:List<ResponseJadwal>?)
    fun kehadiran(position: Int?)
    fun updateData(position: Int?)
}
