/*
 * Scans QR codes with the camera and posts each scanned text through QrCodePresenter, with a
 * loading dialog shown while the request runs. The scanner view is created in onCreate, set as
 * result handler on each resume and stopped on pause. On success a dialog confirms the scan and
 * then closes the activity. On failure an error dialog is shown, and scanning resumes once it is
 * closed.
 */
package com.miredor.smkputrapena.ui.activityQrCode

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.util.Log

import com.google.zxing.Result
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.util.DialogFactory

import javax.inject.Inject

import me.dm7.barcodescanner.zxing.ZXingScannerView

class QrCodeActivity: BaseActivity(), QrCodeView, ZXingScannerView.ResultHandler {

    @Inject lateinit var preferences: Preferences
    @Inject lateinit var qrCodePresenter: QrCodePresenter
    private var mScannerView: ZXingScannerView? = null
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent()?.inject(this)

        initData()
    }

    /**
     * The scanner view is the whole layout, and the presenter must be attached here before any
     * scan reaches postQrCode, which checks for an attached view.
     */
    private fun initData() {
        mScannerView = ZXingScannerView(this)
        setContentView(mScannerView)

        qrCodePresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on every resume before the camera starts, and onPause stops the
        // camera, so the camera is released while the activity is hidden.
        mScannerView?.setResultHandler(this)
        mScannerView?.startCamera()
    }

    override fun onPause() {
        super.onPause()
        mScannerView?.stopCamera()
    }

    /**
     * rawResult may be null, and its text is then passed on as null.
     */
    override fun handleResult(rawResult: Result?) {
        Log.v("TAG", rawResult?.getText())
        Log.v("TAG", rawResult?.barcodeFormat.toString())
        qrCodePresenter.postQrCode(rawResult?.text)
    }

    private fun showDialogAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.qr_msg))
        builder.setTitle(resources.getString(R.string.logout_title))
        builder.setPositiveButton(resources.getString(R.string.yes)) { di, _ ->
            mScannerView?.resumeCameraPreview(this)
            finish()
            di.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onSuccess() {
        showDialogAlert()
    }

    override fun onDismissLoading() {
        mProgressDialog?.dismiss()
    }

    override fun onShowLoading() {
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onFailed(message: String?) {
        // The scanner stopped at the scanned code; it takes the next one once the error is closed.
        val dialog = DialogFactory.createGenericErrorDialog(this, message, preferences)
        dialog.setOnDismissListener { mScannerView?.resumeCameraPreview(this) }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        qrCodePresenter.detachView()
    }
}
