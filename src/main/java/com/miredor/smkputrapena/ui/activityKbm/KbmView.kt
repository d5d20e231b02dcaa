/*
 * Callbacks the KBM presenter calls: history results and empty notices, a separate loading
 * indicator for mutations, their shared result labelled by status, and today's schedule.
 */
package com.miredor.smkputrapena.ui.activityKbm

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.ResponseList
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal
import com.miredor.smkputrapena.data.model.jadwal.kbm.ResponseKbm

interface KbmView : MvpView {
    fun kehadiran(position: Int?)
    fun updateData(position: Int?)
    fun onDataEmpty()
    fun onShowLoadingCreate()
    fun onDismissLoadingCreate()
    fun onSuccess(data: ResponseList<ResponseKbm>?, isRefresh: Boolean)
    /**
     * The status is "Create", "Update" or "Delete", matching the presenter method that finished.
     */
    fun onSuccessCreate(data: ResponseKbm?, status: String?)
    fun onSuccessJadwal(data: List<ResponseJadwal>?)
}
