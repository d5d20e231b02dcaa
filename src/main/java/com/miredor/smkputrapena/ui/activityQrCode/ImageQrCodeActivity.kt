/*
 * Shows the stored idQrCode as a QR image that Glide fetches from a chart URL.
 */
package com.miredor.smkputrapena.ui.activityQrCode

import android.os.Bundle

import com.bumptech.glide.Glide
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.data.local.Preferences

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_image_qr_code.*

class ImageQrCodeActivity: BaseActivity() {

    @Inject lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent()?.inject(this)
        setContentView(R.layout.activity_image_qr_code)

        // The base URL comes from the school.qr.url system property, else the default chart
        // address, and the query asks for a 300x300 QR image of idQrCode.
        val url = System.getProperty("school.qr.url", "https://chart.googleapis.com/chart") + "?chs=300x300&cht=qr&chl=${preferences.idQrCode}&choe=UTF-8%22"
        Glide.with(this).load(url).into(imageQrCode)
    }

}
