/*
 * Turns the whole screen into a camera scanner and posts each scanned code's text through
 * QrCodePresenter. The presenter reports back through the loading, success and failure callbacks.
 * On success a confirmation dialog closes the screen. On failure an error dialog lets the user
 * scan again. The camera runs only between onResume and onPause, and the presenter stays attached
 * from onCreate until onDestroy.
 */
package com.miredor.sman17bekasi.ui.activityQrCode

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.util.Log
import com.google.zxing.Result
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.util.DialogFactory
import me.dm7.barcodescanner.zxing.ZXingScannerView
import javax.inject.Inject

class QrCodeActivity : BaseActivity(), QrCodeView , ZXingScannerView.ResultHandler {

    @Inject
    lateinit var qrCodePresenter: QrCodePresenter

    @Inject
    lateinit var preferences: Preferences

    private var mProgressDialog: ProgressDialog? = null
    private var mScannerView: ZXingScannerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before initData because initData attaches the presenter.
        activityComponent()?.inject(this)
        initData()
    }

    private fun initData() {
        mScannerView = ZXingScannerView(this)
        setContentView(mScannerView)
        // Attaching here lets the presenter call back into this activity until onDestroy detaches
        // it.
        qrCodePresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on every resume before the camera starts, so scans made after
        // returning to the screen are still delivered here.
        mScannerView?.setResultHandler(this)
        mScannerView?.startCamera()
    }

    override fun onPause() {
        super.onPause()
        mScannerView?.stopCamera()
    }

    override fun handleResult(rawResult: Result?) {
        Log.v("TAG", rawResult?.text)
        Log.v("TAG", rawResult?.barcodeFormat.toString())
        // A null result sends a null id to the presenter rather than skipping the request.
        qrCodePresenter.postQrCode(rawResult?.text ?: null)
    }

    private fun showDialogAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.qr_msg))
        builder.setTitle(resources.getString(R.string.logout_title))
        // Only a positive button is set, and it ends the screen, so a successful scan always leads
        // back to the previous activity.
        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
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

    override fun onShowLoading() {
        // Each loading call creates a new dialog, and only the newest one is kept for
        // onDismissLoading to close.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onFailed(message: String?) {
        // The scanner stopped at the scanned code; it takes the next one once the error is closed.
        DialogFactory.createGenericErrorDialog(this, message, preferences)
                .apply { setOnDismissListener { mScannerView?.resumeCameraPreview(this@QrCodeActivity) } }
                .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's detachView also disposes any request still running, so no result arrives
        // after the activity is gone.
        qrCodePresenter.detachView()
    }
}
