/*
 * Loads the home screen's data: role details for a given role string, and presence records for a
 * child id or from the student and teacher endpoints. Each result is written to Preferences first
 * and then passed to HomeView. Role loading and presence loading keep separate subscriptions, and
 * both are disposed when the view detaches.
 */
package com.miredor.smpwb.ui.fragmentHome

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.ApiResponse
import com.miredor.smpwb.data.model.jadwal.presence.ResponsePresence
import com.miredor.smpwb.data.model.other.ResponseDetailRoles
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HomePresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<HomeView>() {
    private var mDisposable: Disposable? = null
    private var mPreferences: Preferences? = null
    private var mDisposableDialog: Disposable? = null;
    private var mDisposablePresence: Disposable? = null

    override fun detachView() {
        super.detachView()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        if (mDisposablePresence != null) {
            mDisposablePresence!!.dispose()
        }
        if (mDisposableDialog != null) {
            mDisposableDialog!!.dispose()
        }
    }

    fun getDetailRoles(roles: String) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getDetailRoles(roles)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoading() }
            .subscribe({ response ->
                if (response.data != null) {
                    mPreferences?.saveDetailRoles(response.data!!)
                    mvpView?.onDataRoles(response.data!!)
                }
            }) {

            }
    }

    fun getPresence(id_child: Int) {
        checkViewAttached()
        // All three presence loaders share this subscription, so starting any one cancels
        // whichever presence request is still pending, and only the latest result reaches the
        // view.
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresence(id_child)
            .compose(RxUtil.applySchedulersIo())
            .subscribe({ response ->
                mPreferences?.savePresence(response.data!!)
                // Saved before being shown, so preferences hold the latest list even if the view
                // ignores it.
                mvpView?.onDataPresence(response.data!!)
            }) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }

    fun getPresenceSiswa() {
        checkViewAttached()
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresenceSiswa()
            .compose(RxUtil.applySchedulersIo())
            .subscribe({ response ->
                mPreferences?.savePresence(response.data!!)
                mvpView?.onDataPresence(response.data!!)
            }) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }

    fun getPresenceTeacher() {
        checkViewAttached()
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresenceTeacher()
            .compose(RxUtil.applySchedulersIo())
            .subscribe({ response ->
                mPreferences?.savePresence(response.data!!)
                mvpView?.onDataPresence(response.data!!)
            }) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }

    /**
     * Property initializers and init blocks run in textual order, so this block, though placed
     * last, still replaces the null defaults above.
     */
    init {
        this.mDataManager = dataManager
        this.mPreferences = preferences
    }
}
