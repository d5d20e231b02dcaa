/*
 * Lets the user pick a file, a camera photo or a gallery photo through RxPaparazzo, and sends each
 * accepted pick to the view tagged "file" or "photo"; it also posts a PostPerizinan and loads the
 * perizinan history through the DataManager. The three pickers share mDisposablePicker and the two
 * network calls share mDisposable, so a new call of either kind replaces the stored subscription,
 * and detachView disposes both. Network calls need an attached view, checked by checkViewAttached,
 * and report loading, success, the list or errors back to it.
 */
package com.miredor.smkputrapena.ui.activityPerizinan

import android.app.Activity
import android.support.v4.content.ContextCompat
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.other.PostPerizinan
import com.miredor.smkputrapena.util.PickerUtil
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PerizinanPresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<PerizinanView>() {

    private var mPreferences: Preferences

    /**
     * Holds the latest request. Each request replaces it, and detachView disposes whichever one
     * is current.
     */
    private var mDisposable: Disposable? = null
    // Picker results, apart from the requests, so a pick never leaves an upload untracked.
    private var mDisposablePicker: Disposable? = null

    /**
     * The data manager goes into the base presenter's field, which both request methods read with
     * !!, so it must be set here before any request.
     */
    init {
        this.mDataManager = dataManager
        this.mPreferences = preferences
    }

    /**
     * Both subscriptions are disposed so neither picker nor request callbacks reach the view after
     * it is detached.
     */
    override fun detachView() {
        super.detachView()
        mDisposablePicker?.dispose()
        if (mDisposable != null) mDisposable?.dispose()
    }

    /**
     * Picks one file with no cropping; only results that PickerUtil accepts by result code reach
     * the view, and picker errors go through the same handler as network errors.
     */
    fun takeFile(activity: Activity) {
        mDisposablePicker = RxPaparazzo
                .single(activity)
                .usingFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadFileData(response.data(), "file")
                    }
                }, { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) })
    }

    /**
     * The camera image is cropped with a toolbar in colorPrimaryDark and limited to at most 450 by
     * 450 pixels before it is handed on.
     */
    fun takePhoto(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        options.withMaxResultSize(450, 450)

        mDisposablePicker = RxPaparazzo
                .single(activity)
                .crop(options)
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadFileData(response.data(), "photo")
                    }
                }, { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) })
    }

    /**
     * Uses the same crop options as takePhoto and the same "photo" tag, so the view gets camera
     * and gallery picks in the same way.
     */
    fun takePhotoGallery(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        options.withMaxResultSize(450, 450)

        mDisposablePicker = RxPaparazzo
                .single(activity)
                .crop(options)
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadFileData(response.data(), "photo")
                    }
                }, { e -> RetrofitError.handlerErrorPresenter(mvpView!!, e) })
    }

    fun postPerizinanUser(roles: String?, postPerizinan: PostPerizinan?) {
        checkViewAttached()
        // Any in-flight request is cancelled first, so only this upload stays live.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()

        // doOnTerminate runs on both success and error, so the loading shown above is always
        // dismissed when the upload ends.
        mDisposable = mDataManager!!.postPerizinan(roles, postPerizinan)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({
                    mvpView?.onSuccess()
                }) { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                }
    }

    fun getPerizinanHistory(roles: String?, isRefresh: Boolean) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        // The isRefresh flag only decides whether loading is shown; the dismiss in doOnTerminate
        // runs either way.
        if (isRefresh) mvpView?.onShowLoading()

        mDisposable = mDataManager!!.getPerizinanHistory(roles)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .subscribe({
                    // A missing response or missing data reaches the view as a null list.
                    mvpView?.onListHistory(it?.data)
                }) { e ->
                    RetrofitError.handlerErrorPresenter(mvpView!!, e)
                }
    }

}
