/*
 * Runs the full-screen login form. It checks that both fields are filled, then passes the typed
 * username and password to LoginPresenter. While the request runs a loading dialog is shown.
 * Success opens MainActivity and closes this screen, and failure shows an error dialog. The
 * presenter is attached in initData and detached in onDestroy.
 */
package com.miredor.sman17bekasi.ui.authentication

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.ui.main.MainActivity
import com.miredor.sman17bekasi.util.DialogFactory
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginView {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var loginPresenter: LoginPresenter

    private var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_login)
        // Hides the status bar and keeps the display awake while the form is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initData()
    }

    private fun initData() {
        loginPresenter.attachView(this)
        etUsername.hint = "Username"
        etPassword.hint = "Password"
        btnLogin.setOnClickListener {
            // Only the first empty field is marked, so with both fields blank just the username
            // gets the error. Text is not trimmed, so a username of "  " passes this check.
            if(etUsername.text.toString().isEmpty()) {
                etUsername.error = "Required"
            } else if (etPassword.text.toString().isEmpty()) {
                etPassword.error = "Required"
            } else {
                // The request is sent only when both fields hold at least one character.
                loginPresenter.postLogin(etUsername.text.toString(), etPassword.text.toString())
            }
        }

    }

    override fun onSuccess() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        this.finish()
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
        DialogFactory.createGenericErrorDialog(this, message, preferences)
                .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy stops the presenter from reaching this activity once it
        // is destroyed.
        loginPresenter.detachView()
    }
}
