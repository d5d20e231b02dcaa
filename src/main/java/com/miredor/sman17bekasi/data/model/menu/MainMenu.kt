package com.miredor.sman17bekasi.data.model.menu

import android.graphics.drawable.Drawable

/**
 * A tile of the home menu. status is "open" or "comingsoon".
 */
class MainMenu(
    var title: String,
    var status: String,
    var icon: Drawable
)
