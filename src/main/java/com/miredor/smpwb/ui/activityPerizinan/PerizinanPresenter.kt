/*
 * Drives a view that attaches a picked file or photo, sends a request through DataManager and
 * lists past requests. The three picker methods open RxPaparazzo on the io scheduler, deliver on
 * the main thread, and pass accepted FileData to the view tagged "file" or "photo".
 * postPerizinanUser and getPerizinanHistory share one request subscription, so starting either
 * cancels whichever is still pending. Both call checkViewAttached first, so a view must be
 * attached before they run. Every error path hands the throwable to
 * RetrofitError.handlerErrorPresenter.
 */
package com.miredor.smpwb.ui.activityPerizinan

import android.app.Activity
import android.support.v4.content.ContextCompat
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.ApiResponse
import com.miredor.smpwb.data.model.history.ResponsePerizinan
import com.miredor.smpwb.data.model.other.PostPerizinan
import com.miredor.smpwb.util.PickerUtil
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Requests are held in mDisposable and picker results in mDisposablePicker; detachView disposes
 * both.
 */
class PerizinanPresenter @Inject
constructor(dataManager: DataManager, private val mPreferences: Preferences) : BasePresenter<PerizinanView>() {
    // The two request methods dispose it before replacing it.
    private var mDisposable: Disposable? = null
    // Picker results, apart from the requests, so a pick never leaves an upload untracked.
    private var mDisposablePicker: Disposable? = null


    // mDataManager is inherited from BasePresenter, and both request methods dereference it with
    // !!, so it has to be assigned here before any call.
    init {
        mDataManager = dataManager
    }

    // Disposing the subscriptions stops later picker or network results from calling back into a
    // view that has gone.
    override fun detachView() {
        super.detachView()
        mDisposablePicker?.dispose()
        if (mDisposable != null) mDisposable!!.dispose()
    }

    // Lets the user pick any file with no cropping. Errors go to the view.
    fun takeFile(activity: Activity) {
        // Each call overwrites mDisposablePicker without disposing the old one, so detachView only
        // reaches the most recent pick.
        mDisposablePicker = RxPaparazzo.single(activity)
                .usingFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Response<Activity, FileData>> { response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        // The status string is the only hint the view gets about the source:
                        // "file" here, and "photo" for both camera and gallery.
                        mvpView!!.loadFileData(response.data(), "file")
                    }
                }, Consumer<Throwable> { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) })
    }

    // Opens the camera and crops the shot with UCrop before handing it to the view.
    fun takePhoto(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        // The cropped output is bounded to at most 450 by 450 pixels.
        options.withMaxResultSize(450, 450)


        mDisposablePicker = RxPaparazzo.single(activity)
                .crop(options)
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Response<Activity, FileData>> { response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadFileData(response.data(), "photo")
                    }
                }, Consumer<Throwable> { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) })
    }

    // Uses the same crop options as takePhoto but reads from the gallery, and reports the same
    // "photo" tag, so the view cannot tell the two sources apart.
    fun takePhotoGallery(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        options.withMaxResultSize(450, 450)


        mDisposablePicker = RxPaparazzo.single(activity)
                .crop(options)
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Response<Activity, FileData>> { response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadFileData(response.data(), "photo")
                    }
                }, Consumer<Throwable> { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) })
    }

    fun postPerizinanUser(roles: String?, postPerizinan: PostPerizinan?) {
        checkViewAttached()
        // Cancels an earlier request that is still pending.
        RxUtil.dispose(mDisposable)

        // The indicator is always shown here, and doOnTerminate below hides it on both success and
        // error; it does not run if the request is disposed first.
        mvpView?.onShowLoading()
        // mDisposable is shared with getPerizinanHistory, so a post cancels a history load that is
        // still in flight, and the reverse.
        mDisposable = mDataManager!!.postPerizinan(roles, postPerizinan)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate({ mvpView?.onDismissLoading() })
                .subscribe(Consumer<ApiResponse<Any>> { mvpView?.onSuccess() },
                        Consumer { throwable ->
                            RetrofitError.handlerErrorPresenter(
                                    mvpView!!,
                                    throwable
                            )
                        })
    }

    // isRefresh only decides whether the loading indicator is shown; the dismiss call below runs
    // either way.
    fun getPerizinanHistory(roles: String?, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)

        if (isRefresh) {
            mvpView?.onShowLoading()
        }

        mDisposable = mDataManager!!.getPerizinanHistory(roles)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate({ mvpView?.onDismissLoading() })
                .subscribe(Consumer<ApiResponse<List<ResponsePerizinan>>?> { res ->
                    mvpView?.onListHistory(res?.data)
                },
                        Consumer { throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable) })
    }
}
