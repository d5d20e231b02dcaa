package com.miredor.smpwb.data.model.menu

import android.graphics.drawable.Drawable

/**
 * One tile of the home menus. status is "open" or "comingsoon".
 */
class MainMenu(
    var title: String? = null,
    var status: String? = null,
    var icon: Drawable? = null
)
