/*
 * Callback contract for the presenter, which delivers a possibly null page of items plus whether
 * it was a refresh.
 */
package com.miredor.sman17bekasi.ui.activityInformasi

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.ResponseList
import com.miredor.sman17bekasi.data.model.informasi.ResponseInformasi

interface InformationView : MvpView {

    fun onDataInformation(data: ResponseList<ResponseInformasi>?, isRefresh: Boolean)
}
