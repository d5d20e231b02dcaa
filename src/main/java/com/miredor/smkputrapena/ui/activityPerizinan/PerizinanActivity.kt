/*
 * Lets a teacher, staff member or parent send a sick or leave request with an optional attached
 * file. Injection in onCreate must come before initData, which binds this view to the presenter,
 * picks a role from the stored status and wires the buttons. The upload dialog hands picking to
 * the presenter, and the loadFileData callback keeps the result in fileImage. Send reads that file
 * with the form fields into a PostPerizinan and passes it with the role to the presenter. The
 * presenter then reports through the loading, success and failure callbacks until detachView in
 * onDestroy.
 */
package com.miredor.smkputrapena.ui.activityPerizinan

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
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.history.ResponsePerizinan
import com.miredor.smkputrapena.data.model.other.PostPerizinan
import com.miredor.smkputrapena.util.DialogFactory
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_perizinan.*

class PerizinanActivity : BaseActivity(), PerizinanView {

    @Inject
    lateinit var perizinanPresenter: PerizinanPresenter

    @Inject
    lateinit var preferences: Preferences

    private var mProgressDialog: ProgressDialog? = null

    private var fileImage: File? = null
    private var rbPerizinan: RadioButton? = null
    private var idSiswa: Int? = null
    private var perizinan : String? = null
    private var roles : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The presenter and preferences are lateinit, so they must be injected before initData
        // touches them, or it throws UninitializedPropertyAccessException.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_perizinan)
        initData()
        
    }

    private fun initData() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Perizinan"

        // Attaching before any listener can fire means every presenter callback has this view to
        // report to.
        perizinanPresenter.attachView(this)

        btnChooseFile.setOnClickListener {
            showDialogUpload()
        }

        // Teachers and staff submit for themselves; parents submit for the selected child
        preferences.status?.also {
            // Status "guru" or "staff" gives roles "guru", and "orangtua-wali" gives "siswa". Any
            // other status, or a null one, leaves roles null, so Send shows the no-access toast.
            when(it){
                "guru", "staff" -> {
                    layoutSiswa.visibility = View.GONE
                    roles = "guru"
                }
                "orangtua-wali" -> {
                    layoutSiswa.visibility = View.VISIBLE
                    roles = "siswa"
                    // Without a stored childId, idSiswa stays null and the child fields stay
                    // empty. The nipd goes through Int and back, so "0123" is shown as "123".
                    preferences.childId?.let { id ->
                        idSiswa = preferences.getChildrenSelected(id)?.id
                        etNamaSiswa.setText(preferences.getChildrenSelected(id)?.name)
                        preferences.getChildrenSelected(id)?.nipd?.toInt()?.let { nipd ->
                            etNis.setText(nipd.toString())
                        }
                    }
                }
            }
        }

        btnSend.setOnClickListener {
            val selectedId = rgPerizinan.checkedRadioButtonId
            // When nothing is checked, checkedRadioButtonId is -1 (View.NO_ID), and findViewById
            // returns null for it.
            rbPerizinan = findViewById(selectedId)
            // Nothing is sent until Sakit or Izin is chosen.
            if (rbPerizinan == null) {
                Toast.makeText(this@PerizinanActivity, "Pilih Sakit atau Izin terlebih dahulu", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The checked button's label is used as the status value.
            perizinan = rbPerizinan?.text.toString()
            
            val data = PostPerizinan()
            // For teachers and staff, idSiswa is never set, so siswa_id is sent as null. fileImage
            // is also null if nothing was attached.
            data.siswa_id = idSiswa?.toString()
            data.status = perizinan
            data.keterangan = etKeterangan.text.toString()
            data.surat = fileImage

            // A null roles means the status matched no known role, so nothing is posted.
            roles?.let {
                perizinanPresenter.postPerizinanUser(it, data)
            }?:Toast.makeText(this@PerizinanActivity, "Maaf anda tidak memiliki hak akses untuk fitur ini", Toast.LENGTH_SHORT).show()
            
        }
        
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so all menu selections are consumed, not only Home.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    // Each pick replaces the previous file. Only status "photo" shows a Glide preview; any other
    // pick shows just the path.
    override fun loadFileData(fileData: FileData, status: String) {
        fileImage = fileData.file
        textFilePath.text = fileImage?.path

        if (status == "photo"){
            imageFile.visibility = View.VISIBLE
            Glide.with(this).load(fileImage).into(imageFile)
        }else{
            imageFile.visibility = View.GONE
        }
        
    }

    override fun onSuccess() {
        Toast.makeText(this@PerizinanActivity,"Data perizinan berhasil dikirim",Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onShowLoading() {
        // Each call creates a new dialog and overwrites the reference, so onDismissLoading can
        // only dismiss the most recent one.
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
        // Preferences is handed to the error dialog factory along with the message.
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    override fun onListHistory(data: List<ResponsePerizinan>?) {

    }

    private fun showDialogUpload(){
        val dialog = Dialog(this@PerizinanActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_upload_file)
        // Because the dialog can't be cancelled, it closes only through an option button or the
        // close icon. Each option hands off to the presenter, then dismisses the dialog.
        dialog.setCancelable(false)
        val window : Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnTakeFile = dialog.findViewById<Button>(R.id.btnTakeFile)
        // The file option is set visible here, whatever its default in the dialog layout.
        btnTakeFile.visibility = View.VISIBLE

        val btnTakePhoto = dialog.findViewById<Button>(R.id.btnTakePhoto)
        btnTakePhoto.setOnClickListener {
            perizinanPresenter.takePhoto(this@PerizinanActivity)
            dialog.dismiss()
        }

        val btnTakeGalery = dialog.findViewById<Button>(R.id.btnTakeGalery)
        btnTakeGalery.setOnClickListener {
            perizinanPresenter.takePhotoGallery(this@PerizinanActivity)
            dialog.dismiss()
        }

        // This is the same btnTakeFile view as above, looked up again to attach its listener.
        val btnTakeFiles = dialog.findViewById<Button>(R.id.btnTakeFile)
        btnTakeFiles.setOnClickListener {
            perizinanPresenter.takeFile(this@PerizinanActivity)
            dialog.dismiss()
        }

        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)
        imageClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops the presenter from calling back into a destroyed activity.
        perizinanPresenter.detachView()
    }
}
