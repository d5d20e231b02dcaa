/*
 * Collects a username and password, checks that both are filled, and sends them to LoginPresenter,
 * which drives the loading dialog and reports the outcome back through LoginView. On success
 * MainActivity is opened and this activity is finished, and failures show a generic error dialog.
 */
package com.miredor.smkputrapena.ui.authentication

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.ui.main.MainActivity
import com.miredor.smkputrapena.util.DialogFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), LoginView {

    @Inject lateinit var loginPresenter: LoginPresenter
    private var mProgressDialog: ProgressDialog? = null
    @Inject lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent()?.inject(this)
        setContentView(R.layout.activity_login)
        // Runs fullscreen and keeps the screen on while the login form is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initData()
    }

    private fun initData() {
        loginPresenter.attachView(this)

        etUsername.hint = "Username"
        etPassword.hint = "Password"
        // Username is checked first, so each tap sets at most one Required error, and nothing is
        // sent until both fields are non-empty.
        btnLogin.setOnClickListener {
            if (etUsername.text.toString().isEmpty()) {
                etUsername.error = "Required"
            } else if (etPassword.text.toString().isEmpty()) {
                etPassword.error = "Required"
            } else {
                loginPresenter.postLogin(etUsername.text.toString(), etPassword.text.toString())
            }
        }
    }

    override fun onSuccess() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish()
    }

    override fun onDismissLoading() {
        mProgressDialog?.dismiss()
    }

    // A new dialog is created on each show, and onDismissLoading closes only the latest one.
    override fun onShowLoading() {
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginPresenter.detachView()
    }
}
