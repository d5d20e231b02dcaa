/*
 * Drives the PerizinanView: three picker methods open a single-file picker, the camera or the
 * gallery through RxPaparazzo and pass the chosen FileData to the view tagged "file" or "photo",
 * while postPerizinanUser and getPerizinanHistory send requests through the DataManager and report
 * loading, success, history data or errors back to the view. Both request methods call
 * checkViewAttached first, so the view must be attached before they run. Picker and request
 * subscriptions are kept in separate fields, and detachView disposes both.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan

import android.annotation.SuppressLint
import android.app.Activity
import android.support.v4.content.ContextCompat
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.other.PostPerizinan
import com.miredor.sman17bekasi.util.PickerUtil
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PerizinanPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<PerizinanView>() {

    private var mPreferences: Preferences = preferences
    /**
     * Shared by the requests below; each one disposes the previous handle before replacing it.
     */
    private var mDisposable: Disposable? = null
    // Picker results, apart from the requests, so a pick never leaves an upload untracked.
    private var mDisposablePicker: Disposable? = null

    init {
        // Stores the injected DataManager in the inherited field that both request methods
        // dereference with !!.
        mDataManager = dataManager
    }

    override fun detachView() {
        super.detachView()
        // Disposing keeps a pending pick or request from calling back into the view once it is
        // detached; only the handle last stored in each field is disposed, since every picker call
        // overwrites mDisposablePicker.
        mDisposablePicker?.dispose()
        mDisposable?.dispose()
    }

    @SuppressLint("CheckResult")
    fun takeFile(activity: Activity) {

        // Picking subscribes on the IO scheduler and observes on the main thread, so loadFileData
        // and the error handler run on the UI thread, and the view is called only when
        // PickerUtil.checkResultCode accepts the result code.
        mDisposablePicker = RxPaparazzo.single(activity)
                .usingFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    // See response.resultCode() doc
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        // The "file" tag lets the view tell an uncropped file apart from a cropped
                        // image.
                        mvpView!!.loadFileData(response.data(), "file")
                    }
                }, { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                })
    }

    @SuppressLint("CheckResult")
    fun takePhoto(activity: Activity) {

        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        // Caps the cropped output at 450 by 450 pixels, so a larger crop is scaled down to fit.
        options.withMaxResultSize(450, 450)
        // The camera capture passes through the UCrop screen set up above before the response
        // arrives.
        mDisposablePicker = RxPaparazzo.single(activity)
                .crop(options)
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    // See response.resultCode() doc
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadFileData(response.data(), "photo")
                    }
                }, { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                })
    }

    @SuppressLint("CheckResult")
    fun takePhotoGallery(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        options.withMaxResultSize(450, 450)
        // Uses the same crop settings as takePhoto, but the image comes from the gallery; its
        // result is also tagged "photo", so the view receives camera and gallery picks under one
        // tag.
        mDisposablePicker = RxPaparazzo.single(activity)
                .crop(options)
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    // See response.resultCode() doc
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadFileData(response.data(), "photo")
                    }
                }, { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                })
    }

    fun postPerizinanUser(roles: String?, postPerizinan: PostPerizinan?) {
        checkViewAttached()
        // A repeated call cancels the earlier subscription instead of running alongside it.
        RxUtil.dispose(mDisposable)
        // The loading indicator is shown before subscribing, and doOnTerminate hides it when the
        // request succeeds or fails, but not when a later call disposes this subscription.
        mvpView?.onShowLoading()
        // Because mDisposable is shared, calling getPerizinanHistory while this post is pending
        // cancels it and onSuccess never fires; the response body is not read, only success
        // matters.
        mDisposable = mDataManager!!.postPerizinan(roles, postPerizinan)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate {
                    mvpView?.onDismissLoading()
                }
                .subscribe({ response ->
                    mvpView?.onSuccess()
                }) { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                }
    }

    fun getPerizinanHistory(roles: String?, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        // With isRefresh false no loading indicator is shown, yet doOnTerminate still calls
        // onDismissLoading when the request ends.
        if (isRefresh)
            mvpView?.onShowLoading()
        // response?.data can be null, so onListHistory has to accept a null list.
        mDisposable = mDataManager!!.getPerizinanHistory(roles)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate {
                    mvpView?.onDismissLoading()
                }
                .subscribe({ response ->
                    mvpView?.onListHistory(response?.data)
                }) { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                }

    }
}
