/*
 * Callbacks FriendPresenter uses to deliver a page of teachers or students. isRefresh mirrors the
 * flag the load was started with.
 */
package com.miredor.sman17bekasi.ui.activityFriendTeach

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.ResponseList
import com.miredor.sman17bekasi.data.model.other.DataGuru
import com.miredor.sman17bekasi.data.model.other.DataTeman

interface FriendView : MvpView {

    fun onDataGuru(data: ResponseList<DataGuru>?, isRefresh: Boolean)

    fun onDataTeman(data: ResponseList<DataTeman>?, isRefresh: Boolean)

}
