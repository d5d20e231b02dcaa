/*
 * Signs a user in and fills local storage for the rest of the app. postLogin chains three network
 * calls in order: login, then profile details, then the child list. Each call starts from the
 * previous result through switchMap, and the token, role, profile and children are saved into
 * Preferences along the way. Partway through, it also fires postNotification to register the push
 * player id. Loading is shown at the start and dismissed on either outcome, and onSuccess comes
 * only after the children step.
 */
package com.miredor.smpwb.ui.authentication

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.ApiResponse
import com.miredor.smpwb.data.model.Child
import com.miredor.smpwb.data.model.auth.ResponseDetailProfile
import com.miredor.smpwb.data.model.auth.ResponseLogin
import com.miredor.smpwb.data.model.other.PostNotification
import com.miredor.smpwb.util.Config
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OneSignal
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LoginPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<LoginView>() {
    /**
     * Holds the login chain; it is disposed on detach and before each new postLogin, so only one
     * chain is live at a time.
     */
    private var mDisposable: Disposable? = null
    private var mDisposableNotif: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        this.mDataManager = dataManager
        this.mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        if (mDisposableNotif != null) {
            mDisposableNotif!!.dispose()
        }
    }

    fun postLogin(username: String, password: String) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.postLogin(username, password)
            .compose(RxUtil.applySchedulersIo())
            .switchMap { dataResponse ->
                mPreferences?.saveToken(dataResponse.data?.token)
                // Only the first role is stored as the status.
                mPreferences?.saveStatus(dataResponse.data?.roles?.get(0))
                // Runs only after a successful login response, on its own subscription; its
                // outcome does not affect whether onSuccess is reached.
                postNotification()
                mDataManager!!.getDetailProfile().compose(RxUtil.applySchedulersIo())
            }
            .switchMap { dataResponse ->
                mPreferences?.saveDetailProfile(dataResponse.data!!)
                mDataManager!!.getChildren()
                    .compose(RxUtil.applySchedulersIo())
            }
            .subscribe({ response ->
                val data = response.data
                // An empty child list skips storage but still reports success. A saved child id is
                // kept; otherwise the first child becomes the selection, e.g. a list with ids [7,
                // 9] saves 7.
                if (!data!!.isEmpty()) {
                    // Select the first child unless one was already chosen
                    if (mPreferences?.childId == null) {
                        mPreferences?.saveChildId(data[0].id)
                    }
                    mPreferences?.saveChildren(data)
                }
                mvpView?.onDismissLoading()
                mvpView?.onSuccess()
            }) { e ->
                mvpView?.onDismissLoading()
                RetrofitError.handlerErrorPresenter(mvpView!!, e)
            }
    }

    fun postNotification() {
        val notification = PostNotification()
        notification.type = "reg"
        notification.province_id = Config.PROVINCE_ID
        notification.city_id = Config.CITY_ID
        // A stored player id takes priority; otherwise the id is read live from the OneSignal
        // subscription state, where it is nullable.
        if (mPreferences?.playerIdOneSignal == null) {
            val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
            val isSubscribed: Boolean = status.permissionStatus.enabled
            val userId: String? = status.subscriptionStatus.userId
            notification.player_id = userId
        } else {
            notification.player_id = mPreferences?.playerIdOneSignal
        }
        checkViewAttached()
        RxUtil.dispose(mDisposableNotif)
        mDisposableNotif = mDataManager!!.postNotification(notification)
            .compose(RxUtil.applySchedulersIo())
            .subscribe({

            }, {

            }
            )
    }
}
