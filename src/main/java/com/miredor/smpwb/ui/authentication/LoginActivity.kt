/*
 * Login screen: it checks that both fields are filled, passes them to LoginPresenter, and shows a
 * blocking progress dialog while the request runs. On success it opens MainActivity, and on
 * failure it shows an error dialog. The presenter is attached in initData after injection and
 * detached in onDestroy.
 */
package com.miredor.smpwb.ui.authentication

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.ui.main.MainActivity
import com.miredor.smpwb.util.DialogFactory
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginView {

    @Inject
    lateinit var loginPresenter: LoginPresenter
    @Inject
    lateinit var preferences : Preferences
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_login)
        // The screen stays full screen and kept on while this activity is shown.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initData()
    }

    private fun initData() {

        loginPresenter.attachView(this)

        etUsername.hint = "Username"
        etPassword.hint = "Password"
        
        // Username is checked first, so when both fields are empty only that field shows the
        // error. Neither value is trimmed, so spaces count as input.
        btnLogin.setOnClickListener {
            when {
                etUsername.text.toString().isEmpty() -> etUsername.error = "Required"
                etPassword.text.toString().isEmpty() -> etPassword.error = "Required"
                else -> loginPresenter.postLogin(etUsername.text.toString(), etPassword.text.toString())
            }
        }
    }

    /**
     * finish removes the login screen, so Back from MainActivity does not return here.
     */
    override fun onSuccess() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDismissLoading() {
        mProgressDialog?.dismiss()
    }

    /**
     * Each call creates a new dialog that cannot be cancelled and stays until onDismissLoading.
     */
    override fun onShowLoading() {
        mProgressDialog = ProgressDialog(this)
        mProgressDialog!!.setMessage("Loading...")
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.show()
    }

    /**
     * The error dialog only informs the user; the fields keep their values for another try.
     */
    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginPresenter.detachView()
    }
}
