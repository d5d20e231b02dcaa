/*
 * Scans QR codes with the camera and posts each decoded text through QrCodePresenter, which drives
 * the loading, success and failure callbacks here. onResume registers this activity as the result
 * handler and starts the camera, and onPause stops it. After a scan the preview waits until
 * resumeCameraPreview is called, either from the success dialog's button or when an error dialog
 * is dismissed. The presenter is attached in initData and detached in onDestroy.
 */
package com.miredor.smpwb.ui.activityQrCode

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.util.Log
import com.google.zxing.Result
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.util.DialogFactory
import me.dm7.barcodescanner.zxing.ZXingScannerView
import javax.inject.Inject

class QrCodeActivity : BaseActivity(), QrCodeView, ZXingScannerView.ResultHandler {
    /**
     * Built in initData and used as the whole content view; the null-safe calls skip camera work
     * if it is not set.
     */
    private var mScannerView: ZXingScannerView? = null
    /**
     * Each onShowLoading replaces it, so onDismissLoading only closes the latest dialog.
     */
    private var mProgressDialog: ProgressDialog? = null

    @Inject
    lateinit var qrCodePresenter : QrCodePresenter
    @Inject
    lateinit var preferences : Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initData, which attaches qrCodePresenter.
        activityComponent()?.inject(this)
        initData()
    }

    private fun initData() {
        mScannerView = ZXingScannerView(this)
        setContentView(mScannerView)
        qrCodePresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Register ourselves as a handler for scan results.
        mScannerView?.setResultHandler(this)
        // Start camera on resume
        mScannerView?.startCamera()
    }

    override fun onPause() {
        super.onPause()
        // Stop camera on pause
        mScannerView?.stopCamera()
    }

    /**
     * Called by the scanner when a code is decoded; a null result sends a null id to the
     * presenter.
     */
    override fun handleResult(rawResult: Result?) {
        Log.v("TAG", rawResult?.text)
        Log.v("TAG", rawResult?.barcodeFormat.toString())
        qrCodePresenter.postQrCode(rawResult?.text)
    }

    private fun showDialogAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.qr_msg))
        builder.setTitle(resources.getString(R.string.logout_title))
        // The button resumes the preview and then closes the screen, so no further scan is handled
        // here.
        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, id ->
            mScannerView?.resumeCameraPreview(this)
            finish()
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }

    override fun onSuccess() {
        showDialogAlert()
    }

    override fun onDismissLoading() {
        mProgressDialog?.dismiss()
    }

    /**
     * The dialog cannot be cancelled, so it stays until the presenter's terminate step calls
     * onDismissLoading.
     */
    override fun onShowLoading() {
        mProgressDialog = ProgressDialog(this)
        mProgressDialog!!.setMessage("Loading...")
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.show()
    }

    override fun onFailed(message: String?) {
        // The scanner stopped at the scanned code; it takes the next one once the error is closed.
        val dialog = DialogFactory.createGenericErrorDialog(this, message, preferences)
        dialog.setOnDismissListener { mScannerView?.resumeCameraPreview(this) }
        dialog.show()
    }

    /**
     * Detaching also disposes any pending request in the presenter, so no callback reaches this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        qrCodePresenter.detachView()
    }
}
