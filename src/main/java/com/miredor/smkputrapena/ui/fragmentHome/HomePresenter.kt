/*
 * Loads data for the home screen: role details and presence records. Each request runs through
 * RxUtil.applySchedulersIo, and its result is cached in Preferences before being handed to the
 * view. The three presence loaders share one disposable, so starting any of them cancels whichever
 * presence request is still pending. Only the latest call can deliver onDataPresence. detachView
 * disposes every subscription.
 */
package com.miredor.smkputrapena.ui.fragmentHome

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HomePresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<HomeView>() {

    private var mDisposable: Disposable? = null
    private var mDisposablePresence: Disposable? = null
    private var mDisposableDialog: Disposable? = null


    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
        mDisposablePresence?.dispose()
        mDisposableDialog?.dispose()

    }

    /**
     * Loading is shown here and hidden by doOnTerminate after both success and failure. Errors are
     * ignored, and a null data field neither saves nor calls onDataRoles.
     */
    fun getDetailRoles(roles: String) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!.getDetailRoles(roles)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoading() }
            .subscribe({
                if(it.data!=null){
                    mPreferences?.saveDetailRoles(it.data!!)
                    mvpView?.onDataRoles(it.data!!)
                }
            }, {
            })
    }

    /**
     * Unlike the other two presence loaders, this one takes a child id. None of the three shows a
     * loading indicator.
     */
    fun getPresence(id_child: Int) {
        checkViewAttached()
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresence(id_child)
            .compose(RxUtil.applySchedulersIo())
            .subscribe({
                // Presence is saved before the view receives it, so the cached copy matches what
                // was last shown.
                mPreferences?.savePresence(it.data!!)
                mvpView?.onDataPresence(it.data!!)
            }, {
                RetrofitError.handlerErrorPresenter(mvpView!!, it)
            })
    }

    fun getPresenceSiswa() {
        checkViewAttached()
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresenceSiswa()
            .compose(RxUtil.applySchedulersIo())
            .subscribe({
                mPreferences?.savePresence(it.data!!)
                mvpView?.onDataPresence(it.data!!)
            }, {
                RetrofitError.handlerErrorPresenter(mvpView!!, it)
            })
    }

    fun getPresenceTeacher() {
        checkViewAttached()
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresenceTeacher()
            .compose(RxUtil.applySchedulersIo())
            .subscribe({
                mPreferences?.savePresence(it.data!!)
                mvpView?.onDataPresence(it.data!!)
            }, {
                RetrofitError.handlerErrorPresenter(mvpView!!, it)
            })
    }

}
