/*
 * Drives the Kbm screen: it loads a paged history, creates, updates and deletes entries, and
 * fetches today's schedule for the "guru" role. Each kind of request keeps its own subscription:
 * one for history, one for today's schedule, and one slot shared by create, update and delete, so
 * a new write cancels an unfinished one. Every method must be called with the view attached, and
 * detachView disposes all three subscriptions. Some results are also saved to preferences.
 */
package com.miredor.sman17bekasi.ui.activityKbm

import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.jadwal.kbm.PostKbm
import com.miredor.sman17bekasi.data.model.jadwal.kbm.UpdateKbm
import com.miredor.sman17bekasi.ui.generic.GeneralMethod
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import javax.inject.Inject

class KbmPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<KbmView>() {

    private var mDisposable: Disposable? = null
    private var mPreferences: Preferences? = null
    private var mDisposableMapelKbm: Disposable? = null
    private var mDisposableHistory: Disposable? = null

    init {
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
        mDisposableMapelKbm?.dispose()
        mDisposableHistory?.dispose()
    }

    /**
     * Loading is shown only when isRefresh is true but dismissed on every termination, so paging
     * calls run without a spinner. On a refresh the received page is also saved to preferences,
     * and other pages are not saved.
     */
    fun getHistoryKbm(perPage: Int?, page: Int?, isRefresh: Boolean){
        checkViewAttached()
        RxUtil.dispose(mDisposableHistory)
        if (isRefresh){
            mvpView?.onShowLoading()
        }
        mDisposableHistory = mDataManager!!
            .getHistoryKbm(perPage, page)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate(Action { mvpView?.onDismissLoading() })
            .subscribe({ response ->
                if (isRefresh){
                    mPreferences?.saveHistoryKbm(response.data!!.data!!)
                }
                mvpView?.onSuccess(response.data, isRefresh)
                // This check runs after onSuccess, so the view first gets the empty page and then
                // the empty signal.
                if (response.data!!.data!!.isEmpty()){
                    mvpView?.onDataEmpty()
                }
            }, { throwable ->
                RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
            })
    }

    /**
     * Uses the create-specific loading callbacks and tags the result "Create", so the shared
     * onSuccessCreate can tell the three write paths apart.
     */
    fun createKbm(postKbm: PostKbm){
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!
            .createKbm(postKbm)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate(Action { mvpView?.onDismissLoadingCreate() })
            .subscribe({ response ->
                mvpView?.onSuccessCreate(response.data, "Create")
            }, { throwable ->
                RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
            })
    }

    fun updateKbm(idJadwal: Int, kbm: UpdateKbm){
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!
            .updateKbm(idJadwal, kbm)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate(Action { mvpView?.onDismissLoadingCreate() })
            .subscribe({ response ->
                mvpView?.onSuccessCreate(response.data, "Update")
            }, { throwable ->
                RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
            })
    }

    fun deleteKbm(idKbm: Int){
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!
            .deleteKbm(idKbm)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate(Action { mvpView?.onDismissLoadingCreate() })
            .subscribe({ response ->
                mvpView?.onSuccessCreate(response.data, "Delete")
            }, { throwable ->
                RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
            })
    }

    /**
     * Requests the "guru" schedule for the current day without any loading indicator. Errors go to
     * the empty handler, so the view hears nothing on failure. Only a non-empty list is saved to
     * preferences, but the view receives the list either way.
     */
    fun getJadwalKbm(){
        checkViewAttached()
        RxUtil.dispose(mDisposableMapelKbm)
        mDisposableMapelKbm = mDataManager!!
            .getJadwal("guru", GeneralMethod.getCurrentDays())
            .compose(RxUtil.applySchedulersIo())
            .subscribe({ response ->
                if (!response.data!!.isEmpty()){
                    mPreferences?.saveJadwalCurrentDate(response.data!!)
                }
                mvpView?.onSuccessJadwal(response.data)
            },{})
    }
}
