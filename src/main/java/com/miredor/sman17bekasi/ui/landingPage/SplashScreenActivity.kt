/*
 * Shows the splash layout full screen with the screen kept on, then after one second opens
 * MainActivity if a token is stored, or LoginActivity if not. Injection runs before anything else
 * because preferences is used within onCreate.
 */
package com.miredor.sman17bekasi.ui.landingPage

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.ui.authentication.LoginActivity
import com.miredor.sman17bekasi.ui.main.MainActivity
import javax.inject.Inject

class SplashScreenActivity : BaseActivity() {
    @Inject
    lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_splash_screen)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        preferences.setPlayerIdOneSignal()

        launchingApp()
    }

    private fun launchingApp() {
        Handler().postDelayed({
            // The token is read when the delay ends, not at creation. finish() in both branches
            // removes the splash, so Back cannot return to it.
            if (preferences.token != null) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }, 1000)
    }
}
