/*
 * Shows the QR image for the stored code id. It builds a chart request URL, using the
 * "school.qr.url" system property as the host or the default one, adds the id from Preferences,
 * and Glide downloads the picture into the imageQrCode view.
 */
package com.miredor.sman17bekasi.ui.activityQrCode

import android.os.Bundle
import com.bumptech.glide.Glide
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.data.local.Preferences
import kotlinx.android.synthetic.main.activity_image_qr_code.*
import javax.inject.Inject

class ImageQrCodeActivity : BaseActivity() {

    @Inject
    lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the URL is built, because reading the lateinit preferences
        // earlier would throw.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_image_qr_code)
        // The query asks for a 300x300 QR chart whose content is the stored idQrCode value.
        val imageQr = System.getProperty("school.qr.url", "https://chart.googleapis.com/chart") + "?chs=300x300&cht=qr&chl="+preferences.idQrCode+"&choe=UTF-8%22"
        Glide.with(this)
                .load(imageQr)
                .into(imageQrCode)
    }

}
