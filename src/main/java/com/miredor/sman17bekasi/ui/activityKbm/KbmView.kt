/*
 * Callbacks for the Kbm screen, with separate loading hooks for the history and for create, update
 * and delete.
 */
package com.miredor.sman17bekasi.ui.activityKbm

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.ResponseList
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal
import com.miredor.sman17bekasi.data.model.jadwal.kbm.ResponseKbm

interface KbmView : MvpView {

    fun kehadiran(position: Int?)

    fun updateData(position: Int?)

    fun onSuccess(data: ResponseList<ResponseKbm>?, isRefresh: Boolean)

    fun onDataEmpty()

    fun onShowLoadingCreate()

    fun onDismissLoadingCreate()

    /**
     * status is "Create", "Update" or "Delete", as sent by KbmPresenter.
     */
    fun onSuccessCreate(data: ResponseKbm?, status: String?)

    fun onSuccessJadwal(data: List<ResponseJadwal>?)
    
}
