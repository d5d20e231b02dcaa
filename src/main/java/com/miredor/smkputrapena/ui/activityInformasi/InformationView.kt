/*
 * Callback through which the presenter delivers a page of articles, with the refresh flag passed
 * through unchanged.
 */
package com.miredor.smkputrapena.ui.activityInformasi

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.ResponseList
import com.miredor.smkputrapena.data.model.informasi.ResponseInformasi

interface InformationView : MvpView{
    fun onDataInformation(data: ResponseList<ResponseInformasi>?, isRefresh:Boolean)
}
