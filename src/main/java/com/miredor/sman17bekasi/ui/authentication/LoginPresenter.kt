/*
 * Logs a user in and caches what the session needs. Three requests run in strict sequence: login,
 * then detail profile, then children. Each result is saved to preferences before the next request
 * starts, and the view hears of success only after the last one. After a successful login, it also
 * registers a push-notification player id with the server in a separate subscription. Each chain's
 * Disposable is kept in a field and disposed before being replaced and on detachView, so at most
 * one login chain and one notification request are live at a time.
 */
package com.miredor.sman17bekasi.ui.authentication

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.other.PostNotification
import com.miredor.sman17bekasi.util.Config
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import com.onesignal.OneSignal
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    dataManager: DataManager,
    preferences: Preferences,

) : BasePresenter<LoginView>() {

    private var mDisposable: Disposable? = null
    private var mDisposableNotif: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        if (mDisposable != null) mDisposable!!.dispose()
        if (mDisposableNotif != null) mDisposableNotif!!.dispose()
    }

    fun postLogin(username: String, password: String) {
        checkViewAttached()
        // Cancelling any earlier chain first means a repeated login call replaces the running one
        // instead of saving results twice.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.postLogin(username, password)
            .compose(RxUtil.applySchedulersIo())
            .switchMap { response ->
                mPreferences?.saveToken(response.data?.token)
                // Only the first role is kept as the status. An empty roles list throws here and
                // ends in the error callback below.
                mPreferences?.saveStatus(response.data?.roles?.get(0))
                // This runs once per successful login and in its own subscription, so it neither
                // delays nor fails the login chain.
                postNotification()
                // switchMap starts the profile request only after login has emitted and the token
                // has been saved.
                return@switchMap mDataManager!!.getDetailProfile()
                    .compose(RxUtil.applySchedulersIo())
            }
            .switchMap { responseDetailProfile ->
                mPreferences?.saveDetailProfile(responseDetailProfile.data!!)
                return@switchMap mDataManager!!.getChildren()
                    .compose(RxUtil.applySchedulersIo())
            }
            .subscribe({ data ->
                if (!data.data!!.isEmpty()) {
                    // A child id already stored is kept, and only an empty one is filled. For
                    // example, with children with ids 7 and 9 and no stored id, 7 is saved.
                    if (mPreferences?.childId == null) {
                        mPreferences?.saveChildId(data.data?.get(0)?.id)
                    }
                    mPreferences?.saveChildren(data.data!!)
                }
                // Reached even when the children list is empty. The loading dialog closes first.
                mvpView?.onDismissLoading()
                mvpView?.onSuccess()
            }) { t ->
                mvpView?.onDismissLoading()
                // A failure in any of the three requests lands here, after the loading indicator
                // is closed.
                RetrofitError.handlerErrorPresenter(mvpView!!, t)
            }
    }

    fun postNotification() {
        val body = PostNotification()
        body.type = "reg"
        body.province_id = Config.PROVINCE_ID
        body.city_id = Config.CITY_ID
        // A stored player id is preferred; otherwise the id is read from the current OneSignal
        // subscription state.
        if (mPreferences?.playerIdOneSignal == null) {

            val state = OneSignal.getPermissionSubscriptionState()
            val pushSubscribed =
                state.permissionStatus.enabled
            val status = state.subscriptionStatus
            val userID = status.userId


            body.player_id = userID
        } else {
            body.player_id = mPreferences?.playerIdOneSignal
        }
        checkViewAttached()
        RxUtil.dispose(mDisposableNotif)
        mDisposableNotif = mDataManager!!.postNotification(body)
            .compose(RxUtil.applySchedulersIo())
            .subscribe({},
                {

                })
    }
}
