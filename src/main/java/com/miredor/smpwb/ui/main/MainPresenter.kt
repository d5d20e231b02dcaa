/*
 * Loads data for the main screen through DataManager and keeps the results in Preferences:
 * postNotification posts a notification record with a loading indicator, getJadwal stores the
 * jadwal for the current day without telling the view, and getChildren stores the child list and
 * hands it to the view. Each call checks that the view is attached and disposes its own earlier
 * subscription first. detachView disposes all three, so no callback arrives after the view is
 * gone.
 */
package com.miredor.smpwb.ui.main

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.other.PostNotification
import com.miredor.smpwb.ui.generic.GeneralMethod
import com.miredor.smpwb.util.Config
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import com.onesignal.OneSignal
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MainPresenter @Inject constructor(
    dataManager: DataManager,
    preferences: Preferences): BasePresenter<MainView>(){

    /**
     * There is one disposable per request kind, so replacing one request never cancels the other
     * two.
     */
    private var mDisposable: Disposable? = null
    private var mDisposableMapel: Disposable? = null
    private var mDisposableChild: Disposable? = null
    /**
     * It is nullable only by type; init sets it and nothing here clears it.
     */
    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        if (mDisposable != null) mDisposable!!.dispose()
        if (mDisposableMapel != null) mDisposableMapel!!.dispose()
        if (mDisposableChild != null) mDisposableChild!!.dispose()
    }

    fun postNotification() {
        val notification = PostNotification()
        notification.type = "unreg"
        notification.province_id = Config.PROVINCE_ID
        notification.city_id = Config.CITY_ID

        // A stored player id wins; only when none is stored is the id read from the OneSignal
        // subscription state.
        if (mPreferences?.playerIdOneSignal == null){
            val status = OneSignal.getPermissionSubscriptionState()

            status.permissionStatus.enabled

            notification.player_id = status.subscriptionStatus.userId
        } else {
            notification.player_id = mPreferences?.playerIdOneSignal
        }

        checkViewAttached()
        RxUtil.dispose(mDisposable)
        // Loading is shown before subscribing, and doOnTerminate hides it on success and on error
        // alike.
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.postNotification(notification)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoading() }
            .subscribe({ mvpView?.onSuccessNotif() })
            { throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable) }
    }

    fun getJadwal() {
        checkViewAttached()
        RxUtil.dispose(mDisposableMapel)
        // The empty error handler swallows failures and no loading is shown, so a failed call
        // leaves the saved jadwal as it was.
        mDisposableMapel = mDataManager!!.getJadwal("guru", GeneralMethod.getCurrentDays())
            .compose(RxUtil.applySchedulersIo())
            .subscribe(
                { response ->
                    if (!response.data.isNullOrEmpty()){
                        // Only a non-empty list is saved, so an empty reply does not overwrite
                        // what was stored before.
                        mPreferences?.saveJadwalCurrentDate(response.data!!)
                    }
                })
            { }
    }

    fun getChildren() {
        checkViewAttached()
        RxUtil.dispose(mDisposableChild)
        mDisposableChild = mDataManager!!.getChildren()
            .compose(RxUtil.applySchedulersIo())
            .subscribe(
                { response ->
                    if (response.data?.isEmpty() == false) {
                        // The first child becomes the selection only when no id is stored yet, so
                        // an id already stored survives a refresh.
                        if (mPreferences?.childId == null) {
                            mPreferences?.saveChildId(response.data?.get(0)?.id)
                        }
                        mPreferences?.saveChildren(response.data!!)

                    }
                    // This is called for every successful reply, including a null or empty list;
                    // on error the view is not told.
                    mvpView?.onListChildren(response.data)

                })
            { }
    }

}
