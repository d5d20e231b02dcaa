/*
 * Runs the profile screen's photo pick and profile change. The camera or gallery flow crops the
 * picked image and passes the file to ProfileView.loadImage on the main thread. The change request
 * uploads a password and file, then fetches the detail profile and saves it in Preferences before
 * calling onSuccess. Failures in either flow go to RetrofitError.handlerErrorPresenter, and
 * detachView disposes both subscriptions.
 */
package com.miredor.sman17bekasi.ui.fragmentProfile

import android.app.Activity
import android.support.v4.content.ContextCompat
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BasePresenter
import com.miredor.sman17bekasi.data.DataManager
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.util.PickerUtil
import com.miredor.sman17bekasi.util.RetrofitError
import com.miredor.sman17bekasi.util.RxUtil
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * Presenter for the profile screen. It keeps the profile request in mDisposable, which each request
 * overwrites, and picker results in mDisposablePicker.
 */
class ProfilePresenter
    @Inject constructor(dataManager: DataManager, preferences: Preferences) : BasePresenter<ProfileView>() {

    private var mDisposable: Disposable? = null
    // Picker results, apart from the requests, so a pick never leaves an upload untracked.
    private var mDisposablePicker: Disposable? = null
    private var mPreferences: Preferences? = null

    init {
        setMDataManager(dataManager)
        mPreferences = preferences
    }


    // Both subscriptions are disposed after the base detach, so a result that arrives late does
    // not call back into a view that has been detached.
    override fun detachView() {
        super.detachView()
        mDisposablePicker?.dispose()
        mDisposable?.dispose()
    }

    fun takePhoto(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        // Crop output is capped at 450 by 450 pixels; takePhotoGallery builds the same options.
        options.withMaxResultSize(450, 450)

        // Assigning here only replaces the reference. The view gets the cropped file only when
        // PickerUtil.checkResultCode accepts the result code; otherwise nothing is loaded.
        mDisposablePicker = RxPaparazzo.single(activity).crop(options).usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadImage(response.data())
                    }
                }, { throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable) })
    }

    fun takePhotoGallery(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        options.withMaxResultSize(450, 450)

        // Same flow as takePhoto, except the image comes from the gallery instead of the camera.
        mDisposablePicker = RxPaparazzo.single(activity).crop(options).usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())){
                        mvpView!!.loadImage(response.data())
                    }

                }, { throwable -> RetrofitError.handlerErrorPresenter(mvpView!!, throwable) })
    }

    fun postChangeProfile(password: String?, file: File?) {

        checkViewAttached()
        // Any earlier change request is disposed first, so only the latest request can reach the
        // view or Preferences.
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()

        // doOnTerminate sits on the upload stream, so loading is dismissed when the upload ends,
        // before the detail fetch finishes. If the upload emits again, switchMap drops any detail
        // fetch that has not finished.
        mDisposable = mDataManager!!.postChangeProfile(password, file)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .switchMap {
                    mDataManager!!.getDetailProfile()
                            .compose(RxUtil.applySchedulersIo())
                }
                .subscribe({ response ->
                    mPreferences?.saveDetailProfile(response.data!!)
                    mvpView?.onSuccess()
                }) { throwable ->
                    mvpView?.onDismissLoading()
                    // Loading is dismissed here too, because an error from the detail fetch never
                    // passes through doOnTerminate, which sits upstream of switchMap.
                    RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                }

    }
}
