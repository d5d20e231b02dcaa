/*
 * Shows a QR image for the stored QR id: the id from Preferences goes into a chart request URL,
 * and Glide loads the returned image into imageQrCode.
 */
package com.miredor.smpwb.ui.activityQrCode

import android.os.Bundle
import com.bumptech.glide.Glide
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.data.local.Preferences
import kotlinx.android.synthetic.main.activity_image_qr_code.*
import javax.inject.Inject

class ImageQrCodeActivity : BaseActivity() {
    @Inject
    lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because the URL below reads preferences.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_image_qr_code)

        // The school.qr.url system property can replace the base URL; the query asks for a 300x300
        // QR image of the stored id.
        val url = System.getProperty("school.qr.url", "https://chart.googleapis.com/chart") + "?chs=300x300&cht=qr&chl=" + preferences.getIdQrCode() + "&choe=UTF-8%22"
        Glide.with(this).load(url).into(imageQrCode)
    }
}
