/*
 * Signs a user in and prepares the stored session. postLogin runs three requests in a chain
 * (login, then detail profile, then children), and each starts only after the previous one emits.
 * Along the way it saves the token, first role, profile, selected child and children list into
 * Preferences. After saving the token and role, it calls postNotification, which registers a push
 * player id in a separate subscription. detachView disposes both subscriptions, so no callback
 * reaches a detached view.
 */
package com.miredor.smkputrapena.ui.authentication

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.other.PostNotification
import com.miredor.smkputrapena.util.Config
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil
import com.onesignal.OneSignal
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LoginPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<LoginView>() {

    private var mDisposable: Disposable? = null
    private var mDisposableNotif: Disposable? = null

    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
        mDisposableNotif?.dispose()
    }

    fun postLogin(username: String, password: String) {
        checkViewAttached()
        // Cancels any earlier login chain so a repeated call does not leave two chains writing to
        // Preferences and calling the view.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.postLogin(username, password)
            .compose(RxUtil.applySchedulersIo())
            .switchMap { dataResponse ->
                mPreferences?.saveToken(dataResponse.data?.token)
                // Only the first role is kept. An empty roles list throws inside this mapper, and
                // RxJava routes that to the error handler below.
                mPreferences?.saveStatus(dataResponse.data?.roles?.get(0))
                // Runs in its own subscription, so the login chain does not wait for it or fail
                // with it.
                postNotification()
                mDataManager!!.getDetailProfile()
                    .compose(RxUtil.applySchedulersIo())
            }
            .switchMap { dataResponse ->
                mPreferences?.saveDetailProfile(dataResponse.data!!)
                // The children response is the value that reaches subscribe below.
                mDataManager!!.getChildren()
                    .compose(RxUtil.applySchedulersIo())
            }
            .subscribe({
                if (it.data?.isNotEmpty()!!) {
                    // A previously selected child is kept. Only when none is saved is the first
                    // child chosen; for example, children with ids 7 and 9 and no saved id store
                    // 7.
                    if (mPreferences?.childId == null) {
                        mPreferences?.saveChildId(if(it.data!=null) it.data?.get(0)?.id else null)
                    }
                    mPreferences?.saveChildren(it.data!!)
                }
                // Reached even when the children list is empty; loading is dismissed before the
                // screen moves on.
                mvpView?.onDismissLoading()
                mvpView?.onSuccess()
            }, {
                // Loading is dismissed before the error is handed to RetrofitError.
                mvpView?.onDismissLoading()
                RetrofitError.handlerErrorPresenter(mvpView!!, it)
            })
    }

    fun postNotification() {
        val post = PostNotification()
        post.type = "reg"
        post.province_id = Config.PROVINCE_ID
        post.city_id = Config.CITY_ID
        // A stored player id takes precedence; otherwise the id is read from OneSignal's current
        // subscription state.
        if(mPreferences?.playerIdOneSignal==null){
            val status = OneSignal.getPermissionSubscriptionState()
            if (status.permissionStatus.enabled) {
            }
            post.player_id = status.subscriptionStatus.userId
        }else{
            post.player_id = mPreferences?.playerIdOneSignal
        }

        checkViewAttached()
        RxUtil.dispose(mDisposableNotif)
        mDisposableNotif = mDataManager!!.postNotification(post)
            .compose(RxUtil.applySchedulersIo())
            .subscribe({}, {})
    }


}
