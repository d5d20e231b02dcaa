/*
 * Runs the profile screen: it lets the user pick a photo with the camera or the gallery, cropped
 * to at most 450x450, and hands the file to the view. It then uploads the password and file,
 * fetches the profile again and stores it in preferences. Picker and request subscriptions live in
 * separate fields so that detachView disposes both. postChangeProfile needs an attached view
 * first.
 */
package com.miredor.smpwb.ui.fragmentProfile

import android.app.Activity
import android.support.v4.content.ContextCompat
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BasePresenter
import com.miredor.smpwb.data.DataManager
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.util.PickerUtil
import com.miredor.smpwb.util.RetrofitError
import com.miredor.smpwb.util.RxUtil
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class ProfilePresenter @Inject constructor(dataManager: DataManager, preferences: Preferences)
    : BasePresenter<ProfileView>() {

    /**
     * Holds the profile request started last; detachView disposes it.
     */
    private var mDisposable: Disposable? = null
    // Picker results, apart from the requests, so a pick never leaves an upload untracked.
    private var mDisposablePicker: Disposable? = null
    /**
     * Receives the refreshed profile after a successful change.
     */
    private var mPreferences: Preferences? = null

    init {
        // mDataManager is not declared here, so it comes from BasePresenter.
        mDataManager = dataManager
        mPreferences = preferences
    }

    override fun detachView() {
        super.detachView()
        // Both are disposed so that no late callback reaches the view through mvpView!! after
        // detach.
        mDisposablePicker?.dispose()
        mDisposable?.dispose()
    }

    /**
     * Opens the camera with the crop options and sends the result to loadImage only when
     * PickerUtil.checkResultCode accepts the result code; errors go to RetrofitError.
     */
    fun takePhoto(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        options.withMaxResultSize(450,450)

        mDisposablePicker = RxPaparazzo.single(activity)
                .crop(options)
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadImage(response.data())
                    }
                }) { RetrofitError.handlerErrorPresenter(mvpView!!, it) }
    }

    /**
     * Works like takePhoto but picks from the gallery.
     */
    fun takePhotoGallery(activity: Activity) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        options.setToolbarTitle("Cropping Image")
        options.withMaxResultSize(450,450)

        mDisposablePicker = RxPaparazzo.single(activity)
                .crop(options)
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (PickerUtil.checkResultCode(activity, response.resultCode())) {
                        mvpView!!.loadImage(response.data())
                    }
                }) { RetrofitError.handlerErrorPresenter(mvpView!!, it) }
    }

    /**
     * Disposes any earlier request, then posts the change; password and file go through as given,
     * even when null.
     */
    fun postChangeProfile(password: String?, file: File?) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)
        mvpView?.onShowLoading()
        mDisposable = mDataManager!!
                .postChangeProfile(password, file)
                .compose(RxUtil.applySchedulersIo())
                .doOnTerminate { mvpView?.onDismissLoading() }
                .switchMap { dataResponse ->
                    mDataManager!!
                            .getDetailProfile()
                            .compose(RxUtil.applySchedulersIo())
                }
                .subscribe({ response ->
                    mPreferences?.saveDetailProfile(response.data!!)
                    // The profile is saved before onSuccess is called.
                    mvpView?.onSuccess()
                }) { throwable ->
                    mvpView?.onDismissLoading()
                    // Loading is dismissed here as well, because an error from getDetailProfile
                    // comes after doOnTerminate has run.
                    RetrofitError.handlerErrorPresenter(mvpView!!, throwable)
                }
    }
}
