/*
 * Receives a page of information items, along with a flag marking whether the request was a
 * refresh.
 */
package com.miredor.smpwb.ui.activityInformasi

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.ResponseList
import com.miredor.smpwb.data.model.informasi.ResponseInformasi

interface InformationView : MvpView {
    fun onDataInformation(data: ResponseList<ResponseInformasi>?, isRefresh: Boolean)
}
