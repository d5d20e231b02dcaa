/*
 * Loads data for the main screen through DataManager on IO schedulers and caches it in
 * Preferences. It registers the device's notification player id, fetches today's "guru" schedule
 * and fetches the children list. Each request owns one Disposable: starting a request disposes its
 * earlier one, and detachView disposes all three. Every request first calls checkViewAttached, so
 * calls need an attached view.
 */
package com.miredor.smkputrapena.ui.main

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.other.PostNotification
import com.miredor.smkputrapena.ui.generic.GeneralMethod
import com.miredor.smkputrapena.util.Config
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil
import com.onesignal.OneSignal
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MainPresenter @Inject constructor(
    dataManager: DataManager,
    preferences: Preferences
) : BasePresenter<MainView>(){
    private var mDisposable: Disposable? = null
    private var mDisposableChild: Disposable? = null
    private var mDisposableMapel: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        if(mDisposable!=null) mDisposable!!.dispose()
        if(mDisposableMapel!=null) mDisposableMapel!!.dispose()
        if(mDisposableChild!=null) mDisposableChild!!.dispose()
    }

    fun postNotification(){
        val data = PostNotification()
        data.type ="unreg"
        data.province_id = Config.PROVINCE_ID
        data.city_id = Config.CITY_ID
        // A stored player id wins; without one, the user id of the current OneSignal subscription
        // is sent.
        if(mPreferences?.playerIdOneSignal==null) {
            val status = OneSignal.getPermissionSubscriptionState()
            status.permissionStatus.enabled
            data.player_id = status.subscriptionStatus.userId
        }else{
            data.player_id = mPreferences?.playerIdOneSignal
        }

        checkViewAttached()
        RxUtil.dispose(mDisposable)
        // Loading is shown before subscribing, and doOnTerminate dismisses it on both success and
        // error.
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.postNotification(data)
            ?.compose(RxUtil.applySchedulersIo())
            ?.doOnTerminate { mvpView?.onDismissLoading() }
            ?.subscribe({ _ ->
                mvpView?.onSuccessNotif()
            }
                ) { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                }
    }
    fun getJadwal(){
        checkViewAttached()
        RxUtil.dispose(mDisposableMapel)
        val day = GeneralMethod.getCurrentDays()
        // Today's day comes from GeneralMethod.getCurrentDays. The result is cached only when it
        // is non-empty, so an empty day keeps the earlier cached schedule.
        mDisposableMapel = mDataManager!!.getJadwal("guru",day)
            ?.compose(RxUtil.applySchedulersIo())
            ?.subscribe({ response ->
                if(!response?.data?.isEmpty()!!){
                    mPreferences?.saveJadwalCurrentDate(response.data!!)
                }
            }
            ) {  }
    }
    fun getChildren() {
        checkViewAttached()
        RxUtil.dispose(mDisposableChild)
        mDisposableChild = mDataManager!!.getChildren()
            ?.compose(RxUtil.applySchedulersIo())
            ?.subscribe({ response ->
                if(response.data?.isEmpty() == false){
                    // A first child is picked only when none is stored, so a saved selection
                    // survives refreshes. With children 7 and 9, a null childId becomes 7, while a
                    // stored 9 stays.
                    if(mPreferences?.childId == null){
                        mPreferences?.saveChildId(response?.data?.get(0)?.id)
                    }
                    mPreferences?.saveChildren(response.data!!)
                }
                // The view gets the list even when it is empty or null.
                mvpView?.onListChildren(response.data)
            }
            ) {  }
    }

}
