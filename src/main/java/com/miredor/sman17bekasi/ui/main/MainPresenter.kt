/*
 * Presenter for the main screen that runs three separate requests through DataManager: posting
 * notification settings, fetching today's schedule and fetching the children list. Each request
 * keeps its own Disposable, so starting one again cancels only its earlier run. Results are
 * written to Preferences or passed to MainView. Every request calls checkViewAttached first, and
 * detachView cancels whatever is still running.
 */
package com.miredor.sman17bekasi.ui.main

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.ApiResponse
import com.miredor.sman17bekasi.data.model.Child
import com.miredor.sman17bekasi.data.model.Dummy
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal
import com.miredor.sman17bekasi.data.model.other.PostNotification
import com.miredor.sman17bekasi.ui.generic.GeneralMethod
import com.miredor.sman17bekasi.util.Config
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OneSignal
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MainPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<MainView>() {
    private var mDisposable: Disposable? = null
    private var mDisposableMapel: Disposable? = null
    private var mDisposableChild: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    /**
     * Disposing here stops results from reaching a detached view and stops writes to Preferences
     * after the screen is gone.
     */
    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
        mDisposableMapel?.dispose()
        mDisposableChild?.dispose()
    }

    fun postNotification() {
        val postNotification = PostNotification()
        postNotification.type = "unreg"
        postNotification.province_id = Config.PROVINCE_ID
        postNotification.city_id = Config.CITY_ID

        // A stored player id is used first; otherwise the id is read from OneSignal's current
        // subscription state, where it may still be null.
        if (mPreferences?.playerIdOneSignal == null) {
            val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
            val pushSubscribed: Boolean = status.permissionStatus.enabled
            val userId: String? = status.subscriptionStatus.userId

            postNotification.player_id = userId
        } else
            postNotification.player_id = mPreferences?.playerIdOneSignal

        checkViewAttached()
        // Cancels any earlier post still running, so only the latest one can report back to the
        // view.
        RxUtil.dispose(mDisposable)

        mvpView?.onShowLoading()
        // The loading indicator is dismissed in doOnTerminate, so it closes whether the post
        // succeeds or fails. Errors go to RetrofitError for the view to show.
        mDisposable = mDataManager!!.postNotification(postNotification)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({ response ->
                    mvpView?.onSuccessNotif()
                }, { throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable) })
    }

    fun getJadwal() {
        checkViewAttached()
        RxUtil.dispose(mDisposableMapel)
        // Requests the schedule for "guru" on the current day. Its error handler is empty, so a
        // failed fetch changes nothing and shows nothing.
        mDisposableMapel = mDataManager!!.getJadwal("guru", GeneralMethod.getCurrentDays())
                .compose(RxUtil.applySchedulersIo())
                .subscribe({ response ->
                    if (!response.data?.isEmpty()!!) {
                        // Only a non-empty list is saved; an empty reply leaves the stored
                        // schedule as it was.
                        mPreferences?.saveJadwalCurrentDate(response.data!!)
                    }
                }) { }
    }

    fun getChildren() {
        checkViewAttached()
        RxUtil.dispose(mDisposableChild)
        mDisposableChild = mDataManager!!.getChildren()
                .compose(RxUtil.applySchedulersIo())
                .subscribe({response ->
                    if (response.data?.isEmpty() == false) {
                        // The first child becomes the default only when none is chosen yet, e.g.
                        // [A(id 5), B(id 7)] with no saved id stores 5. An existing choice is
                        // kept.
                        if (mPreferences?.childId == null)
                            mPreferences?.saveChildId(response.data?.get(0)?.id)
                        mPreferences?.saveChildren(response.data!!)
                    }
                    // The view is told even when the list is empty or null.
                    mvpView?.onListChildren(response.data)
                }) { }
    }

}
