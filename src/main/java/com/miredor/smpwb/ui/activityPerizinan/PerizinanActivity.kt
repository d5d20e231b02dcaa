/*
 * A form screen that lets a teacher, staff member or parent post an absence entry through the
 * injected presenter. The entry holds the checked radio option's text, a typed note and an
 * optional picked file. The user's stored status decides whether the student fields are shown and
 * which role string is passed with the post. The presenter is attached when the view is set up and
 * detached in onDestroy. It reports back through loadFileData, the loading pair, onSuccess and
 * onFailed.
 */
package com.miredor.smpwb.ui.activityPerizinan

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast

import com.bumptech.glide.Glide
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.history.ResponsePerizinan
import com.miredor.smpwb.data.model.other.PostPerizinan
import com.miredor.smpwb.util.DialogFactory
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_perizinan.*

class PerizinanActivity : BaseActivity(), PerizinanView {
    // Used by button listeners from initData onward, so it must be injected before initData runs.
    @Inject lateinit var perizinanPresenter: PerizinanPresenter
    @Inject lateinit var preferences: Preferences

    private var rbPerizinan : RadioButton? = null
    // Holds the checked option's label, refreshed on every send tap.
    private var perizinan : String? = null
    // Stays null until loadFileData delivers a pick, so a post may go out without a file; each new
    // pick replaces the last.
    private var fileImage : File? = null
    private var mProgressDialog: ProgressDialog? = null
    // Set only for the orangtua-wali status when a child is selected.
    private var idSiswa : Int? = null
    // Stays null when the stored status matches none of the known values, and a null role blocks
    // sending.
    private var roles : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because initData reads the lateinit presenter and preferences,
        // which would throw if not yet set.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_perizinan)
        initData()
    }

    private fun initData() {

        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.title = "Perizinan"
        }

        // Attached before any listener can reach the presenter.
        perizinanPresenter.attachView(this)

        btnChooseFile.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                showDialogUpload()
            }
        })

        if (preferences.getStatus() != null){
            // Both "guru" and "staff" map to the same role string "guru", with the student section
            // hidden.
            if (preferences.getStatus().equals("guru") || preferences.getStatus().equals("staff")){
                layoutSiswa.visibility = View.GONE
                roles = "guru"
            }else if (preferences.getStatus().equals("orangtua-wali")){
                layoutSiswa.visibility = View.VISIBLE
                roles = "siswa"
                if (preferences.getChildId() != null){
                    // The child lookup runs three times with the same id; if it finds nothing,
                    // idSiswa stays null and the name field is set empty.
                    idSiswa = preferences.getChildrenSelected(preferences.getChildId())?.id
                    etNamaSiswa.setText(preferences.getChildrenSelected(preferences.getChildId())?.name)
                    preferences.getChildrenSelected(preferences.getChildId())?.nipd?.let {
                        // The value passes through toInt and back to text, so only its
                        // whole-number form is shown.
                        etNis.setText(it.toInt().toString())
                    }
                }
            }
        }

        btnSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With no option checked this id is -1 and findViewById gives null: nothing is sent
                // until Sakit or Izin is chosen.
                val selectedId = rgPerizinan.checkedRadioButtonId
                rbPerizinan = findViewById(selectedId) as RadioButton?
                if (rbPerizinan == null) {
                    Toast.makeText(this@PerizinanActivity, "Pilih Sakit atau Izin terlebih dahulu", Toast.LENGTH_SHORT).show()
                    return
                }
                // The radio button's visible label is what gets posted as the status, so renaming
                // the label changes the sent value.
                perizinan = rbPerizinan?.text.toString()
                val postPerizinan = PostPerizinan()
                // For the teacher and staff roles idSiswa is null, so no id is sent.
                postPerizinan.setSiswa_id(idSiswa?.toString())
                postPerizinan.setStatus(perizinan!!)
                postPerizinan.setKeterangan(etKeterangan.text.toString())
                postPerizinan.setSurat(fileImage)
                // The role string is handed to the presenter with the post; without one the user
                // only sees a toast.
                if (roles != null){
                    perizinanPresenter.postPerizinanUser(roles!!, postPerizinan)
                }else{
                    Toast.makeText(this@PerizinanActivity, "Maaf anda tidak memiliki hak akses untuk fitur ini", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Ends the screen explicitly after the default back handling.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow is routed through the same back path; returning true marks every
        // item as handled.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    // Presenter callback after a pick. Only the "photo" status shows a Glide preview, and any
    // other status hides it while the path text still updates.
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
        Toast.makeText(this, "Data perizinan berhasil dikirim", Toast.LENGTH_SHORT).show()
        // Closes the screen once the post succeeds, so the user returns to the previous one.
        finish()
    }

    override fun onShowLoading() {
        // A fresh non-cancelable dialog is built on each call, so the user waits until
        // onDismissLoading.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog!!.setMessage("Loading...")
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.show()
    }

    override fun onDismissLoading() {
        Log.d("onDismissLoading", "true")
        mProgressDialog?.dismiss()
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    // Left empty because this screen shows no history list.
    override fun onListHistory(data: List<ResponsePerizinan>?) {

    }

    // Each tap builds a new dialog; as it is not cancelable, only a picker button or the close
    // icon dismisses it.
    private fun showDialogUpload() {
        val dialogUpload = Dialog(this)
        dialogUpload.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogUpload.setContentView(R.layout.dialog_upload_file)
        dialogUpload.setCancelable(false)
        dialogUpload.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The same btnTakeFile view is looked up again further down to attach its listener.
        val btnTakeFile = dialogUpload.findViewById(R.id.btnTakeFile) as Button
        btnTakeFile.visibility = View.VISIBLE

        val btnTakePhoto = dialogUpload.findViewById(R.id.btnTakePhoto) as Button
        btnTakePhoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each picker button asks the presenter and closes the dialog at once; the chosen
                // file arrives later through loadFileData.
                perizinanPresenter.takePhoto(this@PerizinanActivity)
                dialogUpload.dismiss()
            }
        })

        val btnTakeGallery = dialogUpload.findViewById(R.id.btnTakeGalery) as Button
        btnTakeGallery.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                perizinanPresenter.takePhotoGallery(this@PerizinanActivity)
                dialogUpload.dismiss()
            }
        })

        val btnTakeAllFile = dialogUpload.findViewById(R.id.btnTakeFile) as Button
        btnTakeAllFile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                perizinanPresenter.takeFile(this@PerizinanActivity)
                dialogUpload.dismiss()
            }
        })

        val imageClose = dialogUpload.findViewById(R.id.imageClose) as ImageView
        imageClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialogUpload.dismiss()
            }
        })

        dialogUpload.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into this destroyed activity.
        perizinanPresenter.detachView()
    }
}
