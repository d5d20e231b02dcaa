/*
 * Shows a full-screen splash that keeps the screen on, then after one second opens the main screen
 * when a token is stored and the login screen otherwise.
 */
package com.miredor.smpwb.ui.landingPage

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.ui.authentication.LoginActivity
import com.miredor.smpwb.ui.main.MainActivity
import javax.inject.Inject

class SplashScreenActivity : BaseActivity() {

    @Inject
    lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before preferences is first read below, since it is a lateinit field and
        // reading it before injection throws.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_splash_screen)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        preferences.setPlayerIdOneSignal()
        launchingApp()
    }

    private fun launchingApp() {
        // The token is read when the delayed task fires, not in onCreate; finish in either branch
        // drops the splash from the back stack.
        Handler().postDelayed({
            if (preferences.token != null) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }else{
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }, 1000)
    }

}
