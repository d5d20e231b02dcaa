/*
 * Drives the profile screen. It opens the camera or gallery with a square crop and passes the
 * picked file to the view. It posts a password and file change, then reloads the detail profile
 * and stores it. Picker and request subscriptions live in separate fields, and detachView disposes
 * both, so neither calls back into a detached view. Work runs on background schedulers, and
 * results reach the view on the main thread.
 */
package com.miredor.smkputrapena.ui.fragmentProfile

import android.app.Activity
import android.support.v4.content.ContextCompat
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BasePresenter
import com.miredor.smkputrapena.data.DataManager
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.util.PickerUtil
import com.miredor.smkputrapena.util.RetrofitError
import com.miredor.smkputrapena.util.RxUtil
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * Presenter for the profile screen. It tracks one request at a time in mDisposable.
 */
class ProfilePresenter @Inject constructor(dataManager: DataManager, preferences: Preferences) :
        BasePresenter<ProfileView>() {

    /**
     * Each new request overwrites this, so detachView disposes only the latest request.
     */
    private var mDisposable: Disposable? = null
    // Picker results, apart from the requests, so a pick never leaves an upload untracked.
    private var mDisposablePicker: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        // mDataManager is not declared in this class, so this fills the field inherited from
        // BasePresenter, which postChangeProfile relies on.
        this.mDataManager = dataManager
        this.mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        mDisposablePicker?.dispose()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
    }

    /**
     * Opens the camera through RxPaparazzo and crops the shot with UCrop to at most 450 by 450
     * pixels under a colorPrimaryDark toolbar; the resulting FileData goes to loadImage.
     */
    fun takePhoto(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        options.withMaxResultSize(450, 450)

        // Assigning this replaces the reference to any earlier picker subscription, so detachView
        // disposes only the most recent one.
        mDisposablePicker = RxPaparazzo.single(activity)
                .crop(options)
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        // The image is loaded only when PickerUtil accepts the result code. Errors
                        // go to the view.
                        mvpView!!.loadImage(response.data())
                    }
                }) { throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable) }
    }

    /**
     * Same flow and crop options as takePhoto, but the image comes from the gallery.
     */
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
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadImage(response.data())
                    }
                }) { throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable) }
    }

    /**
     * Posts the change, fetches the detail profile, saves it to Preferences and reports onSuccess;
     * both arguments may be null and are passed to DataManager unchanged.
     */
    fun postChangeProfile(password: String?, file: File?) {
        checkViewAttached()
        // Any previous request is disposed first, so only this request stays tracked.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!
                .postChangeProfile(password, file)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate {
                    mvpView?.onDismissLoading()
                }
                // After the profile is changed, reload the detail profile
                .switchMap {
                    // The post result is ignored; each value it emits starts a detail-profile
                    // fetch, and a newer value cancels a fetch still in flight.
                    mDataManager!!.getDetailProfile()
                            .compose(RxUtil.applySchedulersIo()) }
                .subscribe(
                        { result ->

                            mPreferences?.saveDetailProfile(result.data!!)
                            // Reached only after saveDetailProfile; a null result.data throws
                            // first, and RxJava routes that exception to the error handler below.
                            mvpView?.onSuccess()
                        }
                ) { throwable ->
                    mvpView?.onDismissLoading()
                    // Loading is dismissed here as well, which covers errors raised after the post
                    // finished, such as from the detail reload.
                    RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                }
    }
}
