package com.miredor.smkputrapena.data.model.menu

import android.graphics.drawable.Drawable

/**
 * One tile of the home menu. status is "open" or "comingsoon".
 */
class MainMenu(var title: String?, var status: String?, var icon: Drawable?)
