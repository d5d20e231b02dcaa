/*
 * Profile screen that shows the stored username and photo, lets the user pick a new photo from the
 * camera or gallery, and sends a new password, a new photo or both through the injected presenter.
 * Injection runs in onCreate. The presenter is attached in onActivityCreated before the views are
 * wired, and detached in onDestroy. The picked image is held in fileImage from loadImage until the
 * submit button reads it. onSuccess clears that image and both password fields, posts a Role event
 * and calls the activity's homeLayout.
 */
package com.miredor.smpwb.ui.fragmentProfile

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.Toast
import com.bumptech.glide.Glide
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseFragment
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.other.Role
import com.miredor.smpwb.ui.main.MainActivity
import com.miredor.smpwb.util.DialogFactory
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_upload_file.*
import kotlinx.android.synthetic.main.fragment_profile.*
import org.greenrobot.eventbus.EventBus

class ProfileFragment : BaseFragment(), ProfileView {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var profilePresenter : ProfilePresenter


    /**
     * Null means no new photo has been picked. It is set by loadImage and reset by onSuccess.
     */
    private var fileImage: File? = null
    /**
     * Each onShowLoading replaces this with a new dialog, so onDismissLoading only closes the most
     * recent one.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onActivityCreated, which reads the lateinit preferences and presenter.
        // If fragmentComponent() returns null, injection is skipped and the first access to either
        // field throws.
        fragmentComponent()?.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached before initData so the click handlers can call the presenter right away.
        profilePresenter.attachView(this)
        initData()
    }


    private fun initData(){
        imageProfile.setOnClickListener {
            showDialogUpload()
        }

        getDataLocal()

        etUsername.isEnabled = false
        // Sets the starting state, and the password watcher below keeps it updated: confirmation
        // can only be typed while a password is present.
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
                // Sets the error on every keystroke that leaves the two fields different, but
                // never clears it here once they match.
                if (p0.toString() != etPassword.text!!.toString()){
                    etConfirmPassword.error = "Password Not Match"
                }
            }

        })

        // Four cases. An image with an empty password sends the photo only, with a null password.
        // An image with a password, or a password alone, needs a non-empty, matching confirmation.
        // Neither shows a toast. Example: password "abc" and confirm "abd" with an image picked
        // sets "Password Not Match", and nothing is sent.
        btnAction.setOnClickListener {
            //password empty and file image set
            if (etPassword.text.isEmpty() && fileImage != null){
                profilePresenter.postChangeProfile(null,fileImage)
            }else if (fileImage != null){
                if (etPassword.text.isNotEmpty()){
                    if (etConfirmPassword.text.isNotEmpty()){
                        val pass = etPassword.text.toString()
                        if (pass == etConfirmPassword.text.toString()){
                            profilePresenter.postChangeProfile(etPassword.text.toString(),fileImage)
                        }else{
                            etConfirmPassword.error = "Password Not Match"
                        }
                    }else{
                        etConfirmPassword.error = "Required"
                    }
                }
            }else if (fileImage == null){
                if (etPassword.text.isNotEmpty()){
                    if (etConfirmPassword.text.isNotEmpty()){
                        val pass = etPassword.text.toString()
                        if (pass == etConfirmPassword.text.toString()){
                            // fileImage is null in this branch, so only the password is submitted.
                            profilePresenter.postChangeProfile(etPassword.text.toString(),fileImage)
                        }else{
                            etConfirmPassword.error = "Password Not Match"
                        }
                    }else{
                        etConfirmPassword.error = "Required"
                    }
                }else{
                    Toast.makeText(mActivity,"Required File image or password",Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    override fun onSuccess() {
        fileImage = null
        etPassword.setText(null)
        etConfirmPassword.setText(null)
        // Other screens are notified through the event bus with the stored status and true.
        EventBus.getDefault().post(Role(preferences.status,true))
        Toast.makeText(mActivity,"Change Profile Success",Toast.LENGTH_SHORT).show()
        (activity as MainActivity).homeLayout()
    }

    override fun onDismissLoading() {
        mProgressDialog?.dismiss()
    }

    override fun onShowLoading() {
        mProgressDialog = ProgressDialog(mActivity)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(mActivity,message,preferences).show()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_profile
    }

    /**
     * The file is stored before Glide shows it, so the next submit includes this photo.
     */
    override fun loadImage(fileData: FileData) {
        fileImage = fileData.file
        Glide.with(mActivity!!).load(fileImage).into(imageProfile)
    }

    private fun showDialogUpload(){
        val dialog = Dialog(mActivity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_upload_file)
        // Back press cannot close the dialog. Only the two picker buttons or imageClose dismiss
        // it.
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.btnTakePhoto.setOnClickListener {
            profilePresenter.takePhoto(mActivity!!)
            dialog.dismiss()
        }

        dialog.btnTakeGalery.setOnClickListener {
            profilePresenter.takePhotoGallery(mActivity!!)
            dialog.dismiss()
        }

        dialog.imageClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun getDataLocal(){
        // The photo is only loaded when one is stored. Otherwise the layout's default image stays.
        if (preferences.detailProfile != null){
            etUsername.setText(preferences.detailProfile?.username)
            if (preferences.detailProfile?.photo != null){
                Glide.with(this).load(preferences.detailProfile?.photo).into(imageProfile)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onActivityCreated.
        profilePresenter.detachView()
    }
}
