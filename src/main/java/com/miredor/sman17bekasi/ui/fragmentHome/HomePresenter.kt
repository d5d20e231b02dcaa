/*
 * Loads home-screen data: role details and presence records for a child, the current student or a
 * teacher. Each result is cached in preferences before it is passed to the view. The three
 * presence loaders share one Disposable, so starting any of them cancels whichever presence
 * request is still running. Role details use their own Disposable. All of them are disposed in
 * detachView.
 */
package com.miredor.sman17bekasi.ui.fragmentHome

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HomePresenter @Inject constructor(
    dataManager: DataManager,
    preferences: Preferences,

) : BasePresenter<HomeView>() {
    private var mDisposable: Disposable? = null
    private var mDisposableDialog: Disposable? = null
    private var mDisposablePresence: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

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
        // doOnTerminate closes the loading indicator on success and on error alike. A response
        // whose data is null reaches neither the cache nor the view.
        mDisposable = mDataManager!!.getDetailRoles(roles)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoading() }
            .subscribe({ response ->
                if (response.data != null) {
                    mPreferences?.saveDetailRoles(response.data!!)
                    mvpView?.onDataRoles(response.data!!)
                }
            }) { }
    }

    /**
     * id_child selects whose presence is fetched, such as the child id that login stored.
     */
    fun getPresence(id_child:Int) {
        checkViewAttached()
        // Shared with getPresenceSiswa and getPresenceTeacher, so only the most recent presence
        // request delivers a result.
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresence(id_child)
            .compose(RxUtil.applySchedulersIo())
            .subscribe({ response ->
                mPreferences?.savePresence(response.data!!)
                // Preferences hold the same list before the view receives it, so later screens can
                // read it without another request.
                mvpView?.onDataPresence(response.data!!)
            }) { t -> RetrofitError.handlerErrorPresenter(mvpView!!, t) }
    }

    /**
     * Same flow as getPresence, but with no id: the server decides whose presence to return.
     */
    fun getPresenceSiswa() {
        checkViewAttached()
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresenceSiswa()
            .compose(RxUtil.applySchedulersIo())
            .subscribe(
                { response ->
                    mPreferences?.savePresence(response.data!!)
                    mvpView?.onDataPresence(response.data!!)
                }
            ) { t -> RetrofitError.handlerErrorPresenter(mvpView!!, t) }
    }

    /**
     * Same caching and delivery as the other presence loaders, using the teacher endpoint.
     */
    fun getPresenceTeacher() {
        checkViewAttached()
        RxUtil.dispose(mDisposablePresence)
        mDisposablePresence = mDataManager!!.getPresenceTeacher()
            .compose(RxUtil.applySchedulersIo())
            .subscribe(
                { response ->
                    mPreferences?.savePresence(response.data!!)
                    mvpView?.onDataPresence(response.data!!)
                }
            ) { t -> RetrofitError.handlerErrorPresenter(mvpView!!, t) }
    }

}
