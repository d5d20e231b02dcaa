/*
 * A profile screen where the signed-in user changes their password, their photo, or both.
 * Injection runs in onCreate, then onActivityCreated attaches the fragment to ProfilePresenter and
 * wires up the views. The presenter reports back through the ProfileView methods for loading,
 * failure, a picked image and success, and it is detached in onDestroy. A picked photo stays in
 * fileImage until a successful submit clears it, and the stored profile in Preferences fills in
 * the username and current photo.
 */
package com.miredor.smkputrapena.ui.fragmentProfile

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseFragment
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.other.Role
import com.miredor.smkputrapena.ui.main.MainActivity
import com.miredor.smkputrapena.util.DialogFactory
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_profile.*
import org.greenrobot.eventbus.EventBus

class ProfileFragment : BaseFragment(), ProfileView {
    @Inject
    lateinit var profilePresenter: ProfilePresenter

    @Inject
    lateinit var preferences: Preferences
    private var mProgressDialog: ProgressDialog? = null
    private var fileImage: File? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onActivityCreated, which is the first place profilePresenter and
        // preferences are read.
        fragmentComponent()?.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaching before initData means the view is already set when the first click reaches the
        // presenter.
        profilePresenter.attachView(this)
        initData()
    }

    private fun initData() {
        imageProfile.setOnClickListener {
          showDialogUpload()
        }

        getDataLocal()
        etUsername.isEnabled = false
        // The confirmation field is enabled only while the password field has text, and the
        // password watcher below keeps it that way as the user types.
        etConfirmPassword.isEnabled = etPassword.text!!.isNotEmpty()

        etPassword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                etConfirmPassword.isEnabled = p0!!.isNotEmpty()
            }

        })

        etConfirmPassword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // This check runs on every keystroke, so the error also shows while the
                // confirmation is only a prefix, e.g. "ab" typed against "abc".
                if (p0.toString() != etPassword.text.toString()){
                    etConfirmPassword.error = "Password Not Match"
                }
            }

        })

        // Either a new password (confirmed), a new photo, or both must be given
        btnAction.setOnClickListener{
            // Example cases: password "abc" with confirmation "abc" and no photo calls
            // postChangeProfile("abc", null). An empty password with a picked photo calls
            // postChangeProfile(null, file). Both empty shows a toast. A password with an empty
            // confirmation marks the confirmation "Required" and sends nothing.
            if (etPassword.text.isNotEmpty()) {
                if (fileImage == null) {
                    if (etPassword.text.isNotEmpty() && etConfirmPassword.text.isEmpty()) {
                        etConfirmPassword.error = "Required"
                        return@setOnClickListener
                    } else {
                        if (etPassword.text.toString() != etConfirmPassword.text.toString()) {
                            etConfirmPassword.error = "Password Not Match"
                            return@setOnClickListener
                        } else {
                            profilePresenter.postChangeProfile(etPassword.text.toString(), null)
                        }
                    }
                } else {
                    if (etPassword.text.isNotEmpty() && etConfirmPassword.text.isEmpty()) {
                        etConfirmPassword.error = "Required"
                        return@setOnClickListener
                    } else {
                        if (etPassword.text.toString() != etConfirmPassword.text.toString()) {
                            etConfirmPassword.error = "Password Not Match"
                            return@setOnClickListener
                        } else {
                            profilePresenter.postChangeProfile(
                                etPassword.text.toString(),
                                fileImage
                            )
                        }
                    }
                }
            }else{
                if (etPassword.text.isEmpty() && fileImage != null){
                    profilePresenter.postChangeProfile(null, fileImage)
                }else{
                    Toast.makeText(mActivity, "Required File image or password", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Clearing fileImage and both fields keeps a later submit from resending the same change. The
     * Role event carries the stored status to any EventBus subscriber before MainActivity switches
     * to its home layout.
     */
    override fun onSuccess() {
        fileImage = null
        etPassword.setText(null)
        etConfirmPassword.setText(null)

        EventBus.getDefault().post(Role(preferences.status, true))
        Toast.makeText(mActivity, "Change Profile Success", Toast.LENGTH_SHORT).show()
        (activity as MainActivity).homeLayout()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_profile
    }

    override fun onDismissLoading() {
        mProgressDialog?.dismiss()
    }

    /**
     * Each call builds a new dialog and overwrites the field, so onDismissLoading only closes the
     * one created most recently.
     */
    override fun onShowLoading() {
        mProgressDialog = ProgressDialog(mActivity)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onFailed(message: String?) {
        // The error dialog also gets preferences, which DialogFactory uses when building it.
        DialogFactory.createGenericErrorDialog(mActivity, message, preferences).show()
    }

    /**
     * The presenter calls this with the camera or gallery result. The file is kept for the next
     * submit and shown as a preview straight away.
     */
    override fun loadImage(fileData: FileData) {
        fileImage = fileData.file
        Glide.with(mActivity!!)
            .load(fileImage)
            .into(imageProfile)
    }

    /**
     * Builds a dialog that cannot be cancelled, so it closes only through its three buttons. The
     * camera and gallery buttons pass the request to the presenter, and the chosen image comes
     * back later through loadImage.
     */
    private fun showDialogUpload(){
        val dialog = Dialog(mActivity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_upload_file)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val takePhoto = dialog.findViewById<Button>(R.id.btnTakePhoto)
        val takeGallery = dialog.findViewById<Button>(R.id.btnTakeGalery)
        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)

        takePhoto.setOnClickListener {
            profilePresenter.takePhoto(mActivity!!)
            dialog.dismiss()
        }

        takeGallery.setOnClickListener {
            profilePresenter.takePhotoGallery(mActivity!!)
            dialog.dismiss()
        }

        imageClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun getDataLocal(){
        // When nothing is stored, the username and photo keep their layout defaults.
        if (preferences.detailProfile != null){
            // Username is shown only, because initData disables the field.
            etUsername.setText(preferences.detailProfile?.username)
            if (preferences.detailProfile?.photo != null){
                Glide.with(this)
                    .load(preferences.detailProfile?.photo)
                    .into(imageProfile)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the attachView call in onActivityCreated.
        profilePresenter.detachView()
    }
}
