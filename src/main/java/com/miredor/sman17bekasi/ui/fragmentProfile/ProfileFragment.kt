/*
 * Shows the signed-in user's profile screen and lets them change their photo, their password, or
 * both, sending the change through an injected presenter. Injection happens in onCreate. The
 * presenter is attached and the views are wired in onActivityCreated, and the presenter is
 * detached in onDestroy. The upload dialog asks the presenter to capture or pick an image, and the
 * presenter hands the result back through loadImage, which keeps it in fileImage. The action
 * button reads fileImage and the password fields to decide what to send, and the presenter answers
 * through the loading, success and failure callbacks.
 */
package com.miredor.sman17bekasi.ui.fragmentProfile

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseFragment
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.other.Role
import com.miredor.sman17bekasi.ui.main.MainActivity
import com.miredor.sman17bekasi.util.DialogFactory
import com.miredor.sman17bekasi.util.customview.CustomRoundedImageView
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class ProfileFragment : BaseFragment(), ProfileView {

    @Inject
    lateinit var profilePresenter: ProfilePresenter

    @Inject
    lateinit var preferences: Preferences

    private var mProgressDialog: ProgressDialog? = null

    /**
     * Photo picked on this screen but not yet submitted. Null means no new photo. It is set by
     * loadImage and cleared by onSuccess.
     */
    private var fileImage: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before onActivityCreated touches the lateinit presenter and
        // preferences fields.
        fragmentComponent()?.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaching before initData lets presenter callbacks reach this view once the button can
        // trigger requests.
        profilePresenter.attachView(this)
        initData()
    }

    private fun initData() {
        requireView().findViewById<CustomRoundedImageView>(R.id.imageProfile)
            .setOnClickListener { showDialogUpload() }
        getDataLocal()
        // The username is only displayed, filled from the stored profile, and cannot be edited.
        requireView().findViewById<EditText>(R.id.etUsername).isEnabled = false
        // The confirm field starts enabled only if the password field already holds text.
        requireView().findViewById<EditText>(R.id.etConfirmPassword).isEnabled =
            !requireView().findViewById<EditText>(R.id.etPassword).text?.isEmpty()!!
        requireView().findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the confirm field in step with the password: typing "a" enables it, and
                // clearing the password disables it again.
                requireView().findViewById<EditText>(R.id.etConfirmPassword).isEnabled =
                    s!!.isNotEmpty()
            }
        })
        requireView().findViewById<EditText>(R.id.etConfirmPassword).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checks on each keystroke against the current password. For example, password
                // "abc" with confirm "ab" sets the mismatch error.
                if (s.toString() != requireView().findViewById<EditText>(R.id.etPassword).text.toString()){
                    requireView().findViewById<EditText>(R.id.etConfirmPassword).error = "Password Not Match"
                }
            }
        })
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
            // There are four cases. Photo only sends a null password. Password only, once
            // confirmed, sends a null file. Both, once confirmed, sends both. Neither shows a
            // toast.
            if (requireView().findViewById<EditText>(R.id.etPassword).text.isEmpty() && fileImage != null) {
                profilePresenter.postChangeProfile(null, fileImage)
            } else if (fileImage == null && requireView().findViewById<EditText>(R.id.etPassword).text.isNotEmpty()) {
                // An empty confirmation stops the request and marks the field as required.
                if (requireView().findViewById<EditText>(R.id.etConfirmPassword).text.isEmpty()){
                    requireView().findViewById<EditText>(R.id.etConfirmPassword).error = "Required"
                } else {
                    if (requireView().findViewById<EditText>(R.id.etPassword).text.toString() != requireView().findViewById<EditText>(R.id.etConfirmPassword).text.toString()){
                        requireView().findViewById<EditText>(R.id.etConfirmPassword).error = "Password Not Match"
                    } else {
                        profilePresenter.postChangeProfile(requireView().findViewById<EditText>(R.id.etPassword).text.toString(), null)
                    }
                }
            } else if (fileImage != null && requireView().findViewById<EditText>(R.id.etPassword).text.isNotEmpty()) {
                if (requireView().findViewById<EditText>(R.id.etConfirmPassword).text.isEmpty()){
                    requireView().findViewById<EditText>(R.id.etConfirmPassword).error = "Required"
                } else {
                    if (requireView().findViewById<EditText>(R.id.etPassword).text.toString() != requireView().findViewById<EditText>(R.id.etConfirmPassword).text.toString()){
                        requireView().findViewById<EditText>(R.id.etConfirmPassword).error = "Password Not Match"
                    } else {
                        profilePresenter.postChangeProfile(requireView().findViewById<EditText>(R.id.etPassword).text.toString(), fileImage)
                    }
                }
            } else {
                Toast.makeText(mActivity, "Required File image or password", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onSuccess() {

        // Clearing the photo and both password fields keeps the next button press from resending
        // the same change.
        fileImage = null
        requireView().findViewById<EditText>(R.id.etPassword).setText(null)
        requireView().findViewById<EditText>(R.id.etConfirmPassword).setText(null)
        // Posts a Role built from the stored status and true on the default EventBus, for any
        // subscriber to react to the profile change.
        EventBus.getDefault().post(Role(preferences.status, true))
        Toast.makeText(mActivity, "Change Profile Success", Toast.LENGTH_SHORT).show()
        (activity as MainActivity).homeLayout()
    }

    override fun onDismissLoading() {
        mProgressDialog?.dismiss()
    }

    override fun onShowLoading() {
        // A new dialog is created on each call. Only the most recent one is held, so only that one
        // is dismissed.
        mProgressDialog = ProgressDialog(mActivity)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onFailed(message: String?) {
        // Failures are shown in a generic error dialog built from the message and the stored
        // preferences.
        DialogFactory.createGenericErrorDialog(
            mActivity,
            message, preferences
        ).show()
    }

    override fun loadImage(fileData: FileData) {
        // The presenter calls this with the picked image. The file is kept for the next submit and
        // previewed in the round image view.
        fileImage = fileData.file
        Glide.with(mActivity!!).load(fileImage)
            .into(requireView().findViewById<CustomRoundedImageView>(R.id.imageProfile))
    }

    override fun getLayout(): Int
        = R.layout.fragment_profile

    private fun showDialogUpload() {

        // The dialog has no title, a transparent background and is not cancelable, so only its
        // three controls close it.
        val dialog = Dialog(mActivity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_upload_file)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<Button>(R.id.btnTakePhoto)
            .setOnClickListener {
                // The dialog closes right after capture starts. The chosen image comes back later
                // through loadImage.
                profilePresenter.takePhoto(mActivity!!)
                dialog.dismiss()
            }

        dialog.findViewById<Button>(R.id.btnTakeGalery)
            .setOnClickListener {
                profilePresenter.takePhotoGallery(mActivity!!)
                dialog.dismiss()
            }

        dialog.findViewById<ImageView>(R.id.imageClose)
            .setOnClickListener {
                dialog.dismiss()
            }

        dialog.show()
    }

    private fun getDataLocal() {
        // Fills the username and photo from the locally stored profile. With no stored photo, the
        // layout's own image stays.
        if (preferences.detailProfile != null) {
            requireView().findViewById<EditText>(R.id.etUsername).setText(preferences.detailProfile?.username)
            if (preferences.detailProfile?.photo != null) {
                Glide.with(this).load(preferences.detailProfile?.photo)
                    .into(requireView().findViewById<CustomRoundedImageView>(R.id.imageProfile))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching in onDestroy matches the attach in onActivityCreated.
        profilePresenter.detachView()
    }
}
