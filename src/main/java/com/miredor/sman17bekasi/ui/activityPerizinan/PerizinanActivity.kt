/*
 * Screen where a teacher, staff member or parent submits a sick or leave notice with an optional
 * photo or file attached. The user's status in Preferences sets the role sent with the request and
 * whether the student fields show. On send, the chosen radio option, note text and picked file are
 * packed into a PostPerizinan and passed to the presenter. The presenter answers through the
 * PerizinanView callbacks: loadFileData after a pick, show and dismiss of the loading dialog
 * around the request, then onSuccess or onFailed. The presenter is attached in initData and
 * detached in onDestroy.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast
import com.bumptech.glide.Glide
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.history.ResponsePerizinan
import com.miredor.sman17bekasi.data.model.other.PostPerizinan
import com.miredor.sman17bekasi.util.DialogFactory
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import kotlinx.android.synthetic.main.activity_perizinan.*
import java.io.File
import javax.inject.Inject

class PerizinanActivity : BaseActivity(), PerizinanView {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var perizinanPresenter: PerizinanPresenter

    /**
     * Stays null for teacher and staff, so siswa_id is posted as null for them.
     */
    private var idSiswa: Int? = null
    /**
     * Stays null when status is missing or not one of the known values, and then the send button
     * only shows a no-access toast.
     */
    private var roles: String? = null
    /**
     * Set by loadFileData; if nothing was picked, the post carries a null surat.
     */
    private var fileImage: File? = null
    private var perizinan: String? = null
    private var rbPerizinan: RadioButton? = null
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initData, which reads the lateinit preferences and presenter;
        // reading them earlier would throw.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_perizinan)

        initData()


    }

    private fun initData() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Perizinan"
        // Attached before any listener can call the presenter for a pick or a send.
        perizinanPresenter.attachView(this)

        btnChooseFile.setOnClickListener {
            showDialogUpload()
        }

        // Teachers and staff submit for themselves; parents submit for the selected child
        if (preferences.status != null) {
            if (preferences.status!! == "guru" || preferences.status!! == "staff") {
                layoutSiswa.visibility = View.GONE
                // Both teacher and staff post under the same "guru" role.
                roles = "guru"
            } else if (preferences.status!! == "orangtua-wali") {
                layoutSiswa.visibility = View.VISIBLE
                roles = "siswa"
                if (preferences.childId != null) {
                    // Each lookup uses the same childId, so id, name and NIS all come from one
                    // selected child.
                    idSiswa = preferences.getChildrenSelected(preferences.childId)?.id
                    etNamaSiswa.setText(preferences.getChildrenSelected(preferences.childId)?.name)
                    preferences.getChildrenSelected(preferences.childId)?.nipd?.let {
                        etNis.setText(it.toString())
                    }

                }
            }
        }

        btnSend.setOnClickListener {

            val selectedId = rgPerizinan.checkedRadioButtonId
            // With no option checked, checkedRadioButtonId is View.NO_ID (-1) and findViewById
            // returns null, which the next check catches.
            rbPerizinan = findViewById(selectedId)
            // Nothing is sent until Sakit or Izin is chosen.
            if (rbPerizinan == null) {
                Toast.makeText(this@PerizinanActivity, "Pilih Sakit atau Izin terlebih dahulu", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The status posted is the button's visible label, so changing that label in the
            // layout changes the value sent.
            perizinan = rbPerizinan?.text.toString()

            val post = PostPerizinan()
            post.setSiswa_id(idSiswa?.toString())
            post.setStatus(perizinan)
            post.setKeterangan(etKeterangan.text.toString())
            post.setSurat(fileImage)

            if (roles != null) {
                perizinanPresenter.postPerizinanUser(roles!!, post)
            } else {
                Toast.makeText(
                    this,
                    "Maaf anda tidak memiliki hak akses untuk fitur ini",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, so all menu selections count as handled here.
        return true
    }

    override fun loadFileData(fileData: FileData, status: String) {
        fileImage = fileData.file
        textFilePath.text = fileImage?.path

        // Only a "photo" pick gets a Glide preview; for any other status the preview is hidden,
        // but the file path text is still shown.
        if (status == "photo") {
            imageFile.visibility = View.VISIBLE
            Glide.with(this).load(fileImage).into(imageFile)
        } else {
            imageFile.visibility = View.GONE
        }


    }

    override fun onSuccess() {
        Toast.makeText(this, "Data perizinan berhasil dikirim", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onShowLoading() {
        // A new dialog is created on each call, and only the most recent one is held for
        // onDismissLoading to close.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onDismissLoading() {
        Log.d("onDismissLoading", "true")
        mProgressDialog?.dismiss()
    }

    override fun onFailed(message: String?) {
        val dialog = DialogFactory.createGenericErrorDialog(this, message, preferences)
        dialog.show()
    }

    @SuppressLint("RestrictedApi")
    private fun showDialogUpload() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_upload_file)
        // Not cancelable, so it closes only through the close icon or after one of the pick
        // buttons starts its pick.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnFile = dialog.findViewById<Button>(R.id.btnTakeFile)
        // Forced visible so that all three sources, camera, gallery and file, are offered on this
        // screen.
        btnFile.visibility = View.VISIBLE

        dialog.findViewById<Button>(R.id.btnTakePhoto).setOnClickListener {
            perizinanPresenter.takePhoto(this)
            dialog.dismiss()
        }

        dialog.findViewById<Button>(R.id.btnTakeGalery).setOnClickListener {
            perizinanPresenter.takePhotoGallery(this)
            dialog.dismiss()
        }

        dialog.findViewById<Button>(R.id.btnTakeFile).setOnClickListener {
            perizinanPresenter.takeFile(this)
            dialog.dismiss()
        }


        dialog.findViewById<ImageView>(R.id.imageClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Left empty because this screen shows no history list.
     */
    override fun onListHistory(data: List<ResponsePerizinan>?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initData.
        perizinanPresenter.detachView()
    }
}
