/*
 * Shows a full-screen splash that keeps the screen on and stores the notification player id
 * through Preferences. After one second it opens MainActivity when a token is saved, or
 * LoginActivity otherwise.
 */
package com.miredor.smkputrapena.ui.landingPage

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.ui.authentication.LoginActivity
import com.miredor.smkputrapena.ui.main.MainActivity
import javax.inject.Inject

class SplashScreenActivity: BaseActivity() {

    @Inject
    lateinit var preferences: Preferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before preferences is read below, because the lateinit field is
        // unset until then.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_splash_screen)

        window.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        preferences.setPlayerIdOneSignal()

        launchingApp()
    }

    private fun launchingApp(){
        // The token is checked when the 1000 ms delay ends, and finish drops the splash from the
        // back stack.
        Handler().postDelayed({
            val i: Intent = when {
                (preferences.token!=null) -> {
                    Intent(this@SplashScreenActivity, MainActivity::class.java)
                }
                else -> {
                    Intent(this@SplashScreenActivity, LoginActivity::class.java)
                }
            }
            startActivity(i)
            finish()
        }, 1000)

    }
}
