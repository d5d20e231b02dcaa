/*
 * Drives KbmView through DataManager for paged history, create, update and delete calls, and
 * today's schedule. Three disposables keep this work apart: mDisposableHistory for history pages,
 * mDisposable shared by the three write calls, and mDisposableMapelKbm for the schedule. Because
 * of this, a write never replaces a running history load. A refreshed history page and a non-empty
 * schedule are also saved to Preferences. detachView disposes all three handles.
 */
package com.miredor.smpwb.ui.activityKbm

import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.jadwal.kbm.PostKbm
import com.miredor.smpwb.data.model.jadwal.kbm.UpdateKbm
import com.miredor.smpwb.ui.generic.GeneralMethod
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class KbmPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) :
    BasePresenter<KbmView>() {

    private var mPreferences: Preferences? = null
    private var mDisposable: Disposable? = null
    private var mDisposableHistory: Disposable? = null
    private var mDisposableMapelKbm: Disposable? = null

    init {
        mDataManager = dataManager
        this.mPreferences = preferences
    }

    public override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
        mDisposableMapelKbm?.dispose()
        mDisposableHistory?.dispose()
    }

    /**
     * When isRefresh is false, as for a later page, no loading indicator is shown and Preferences
     * is left unchanged. When isRefresh is true, the page is saved with saveHistoryKbm before
     * onSuccess, so the stored copy matches what the view receives. onDismissLoading still runs on
     * every termination.
     */
    fun getHistoryKbm(perPage: Int?, page: Int?, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposableHistory)
        if (isRefresh) mvpView?.onShowLoading()
        mDisposableHistory = mDataManager!!.getHistoryKbm(perPage, page)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoading() }
            .subscribe({ response ->
                if (isRefresh) {
                    mPreferences?.saveHistoryKbm(response?.data?.data!!)
                }
                mvpView?.onSuccess(response?.data, isRefresh)
                if (response?.data?.data?.isEmpty()!!) mvpView?.onDataEmpty()
            }, { e ->
                RetrofitError.handlerErrorPresenter(
                    mvpView!!, e
                )
            })
    }

    /**
     * Create, update and delete share mDisposable and the create-loading callbacks. Each reports
     * through onSuccessCreate, and the status string "Create", "Update" or "Delete" tells the
     * results apart.
     */
    fun createKbm(postKbm: PostKbm) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!.createKbm(postKbm)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoadingCreate() }
            .subscribe({ response ->
                mvpView?.onSuccessCreate(response.data, "Create")
            }, { e ->
                RetrofitError.handlerErrorPresenter(
                    mvpView!!, e
                )
            })
    }

    fun updateKbm(idJadwal: Int, kbm: UpdateKbm) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!.updateKbm(idJadwal, kbm)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoadingCreate() }
            .subscribe({ response ->
                mvpView?.onSuccessCreate(response.data, "Update")
            }, { e ->
                RetrofitError.handlerErrorPresenter(
                    mvpView!!, e
                )
            })
    }

    fun deleteKbm(idKbm: Int) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoadingCreate()
        mDisposable = mDataManager!!.deleteKbm(idKbm)
            .compose(RxUtil.applySchedulersIo())
            .doOnTerminate { mvpView?.onDismissLoadingCreate() }
            .subscribe({ response ->
                mvpView?.onSuccessCreate(response.data, "Delete")
            }, { e ->
                RetrofitError.handlerErrorPresenter(
                    mvpView!!, e
                )
            })
    }

    /**
     * Fetches the schedule for role "guru" and the day from GeneralMethod.getCurrentDays(), with
     * no loading callbacks. A non-empty list is saved with saveJadwalCurrentDate, and
     * onSuccessJadwal receives the list either way. The error consumer is empty, so a failure
     * reaches neither the view nor RetrofitError.
     */
    fun getJadwalKbm() {
        checkViewAttached()
        RxUtil.dispose(mDisposableMapelKbm)
        mDisposableMapelKbm = mDataManager!!.getJadwal("guru", GeneralMethod.getCurrentDays())
            .compose(RxUtil.applySchedulersIo())
            .subscribe({ response ->
                if (!response?.data?.isEmpty()!!) mPreferences?.saveJadwalCurrentDate(response?.data!!)
                mvpView?.onSuccessJadwal(response?.data)
            }, { })
    }
}
