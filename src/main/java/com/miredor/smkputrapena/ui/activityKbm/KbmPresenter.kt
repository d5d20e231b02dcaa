/*
 * Drives the KBM screen: paged history, creating, updating and deleting entries, and today's
 * teacher schedule. Create, update and delete share one disposable, so a new mutation cancels a
 * pending one. History and schedule each have their own disposable, so they can run alongside
 * mutations. A refreshed history result and a non-empty schedule are saved in Preferences.
 * detachView disposes all three disposables.
 */
package com.miredor.smkputrapena.ui.activityKbm

import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.ApiResponse
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal
import com.miredor.smkputrapena.data.model.jadwal.kbm.PostKbm
import com.miredor.smkputrapena.data.model.jadwal.kbm.UpdateKbm
import com.miredor.smkputrapena.ui.generic.GeneralMethod
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class KbmPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<KbmView>() {
    private var mPreferences: Preferences? = preferences
    private var mDisposable: Disposable? = null
    private var mDisposableMapelKbm: Disposable? = null
    private var mDisposableHistory: Disposable? = null
    init {
        mDataManager = dataManager
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
        mDisposableMapelKbm?.dispose()
        mDisposableHistory?.dispose()
    }
    fun getHistoryKbm(perPage: Int?, page: Int?, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposableHistory)
        // Only a refresh shows the main loading indicator, but doOnTerminate below dismisses it on
        // every call, whether or not this is a refresh.
        if (isRefresh) mvpView?.onShowLoading()
        mDisposableHistory = mDataManager!!.getHistoryKbm(perPage, page)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate {
                    mvpView?.onDismissLoading()
                }
                .subscribe({ response ->
                    if (isRefresh) {
                        // Only refreshed data is cached, so later pages never overwrite what
                        // Preferences holds.
                        mPreferences?.saveHistoryKbm(response?.data!!.data!!)
                    }
                    // Forwards isRefresh so the view can tell a refreshed result from a later
                    // page.
                    mvpView?.onSuccess(response?.data, isRefresh)
                    // Checks the inner item list, not the outer response, and runs after
                    // onSuccess, so an empty page triggers both callbacks.
                    if(response?.data?.data?.isEmpty()!!){
                        mvpView?.onDataEmpty()
                    }
                }
                ) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }

    fun createKbm(postKbm: PostKbm) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!.createKbm(postKbm)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoadingCreate() }
                .subscribe({ response -> mvpView?.onSuccessCreate(response.data, "Create") }
                ) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }

    fun updateKbm(idJadwal: Int, kbm: UpdateKbm) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!.updateKbm(idJadwal, kbm)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoadingCreate() }
                .subscribe({ response -> mvpView?.onSuccessCreate(response.data, "Update") }
                ) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }

    fun deleteKbm(idKbm: Int) {
        checkViewAttached()
        // Deleting while a create or update is still pending cancels that earlier request, because
        // all three share mDisposable.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!.deleteKbm(idKbm)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoadingCreate() }
                .subscribe({ response -> mvpView?.onSuccessCreate(response.data, "Delete") }
                ) { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) }
    }

    fun getJadwalKbm() {
        checkViewAttached()
        RxUtil.dispose(mDisposableMapelKbm)
        // Role is fixed to "guru" and the day comes from GeneralMethod.getCurrentDays(), and no
        // loading indicator is shown.
        mDisposableMapelKbm = mDataManager!!.getJadwal("guru", GeneralMethod.getCurrentDays())
                .compose(RxUtil.applySchedulersIo()).subscribe({ response: ApiResponse<List<ResponseJadwal>?> ->
                    if (!response.data!!.isEmpty()) mPreferences?.saveJadwalCurrentDate(response.data!!)
                    // The view receives the list even when it is empty, and on failure the empty
                    // error handler means the view gets no callback at all.
                    mvpView?.onSuccessJadwal(response.data)
                }) { } // errors are ignored here
    }
}
