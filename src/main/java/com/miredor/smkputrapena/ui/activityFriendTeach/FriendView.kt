/*
 * Callbacks for FriendPresenter's two paged loads. isRefresh echoes the flag the load started
 * with, which also decided caching and the loading indicator.
 */
package com.miredor.smkputrapena.ui.activityFriendTeach

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.ResponseList
import com.miredor.smkputrapena.data.model.other.DataGuru
import com.miredor.smkputrapena.data.model.other.DataTeman

interface FriendView : MvpView {
    fun onDataGuru(data: ResponseList<DataGuru>?, isRefresh: Boolean)
    fun onDataTeman(data: ResponseList<DataTeman>?, isRefresh: Boolean)
}
