/*
 * Callbacks the presenter uses to deliver one page of guru or teman results, with isRefresh
 * marking pages that came from a refresh load.
 */
package com.miredor.smpwb.ui.activityFriendTeach

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.ResponseList
import com.miredor.smpwb.data.model.other.DataGuru
import com.miredor.smpwb.data.model.other.DataTeman

interface FriendView : MvpView {
    fun onDataGuru(data: ResponseList<DataGuru>?, isRefresh : Boolean)
    fun onDataTeman(data: ResponseList<DataTeman>?, isRefresh : Boolean)
}
