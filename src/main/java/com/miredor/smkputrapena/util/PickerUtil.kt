/*
 * Reduces an activity result code to a success flag.
 */
package com.miredor.smkputrapena.util

import android.app.Activity
import android.content.Context

object PickerUtil {

    /**
     * True only when the picker finished with RESULT_OK; a cancelled pick gives false.
     */
    fun checkResultCode(context: Context?, resultCode: Int): Boolean {
        // Any code other than RESULT_OK counts as failure, custom result codes included.
        return resultCode == Activity.RESULT_OK
    }
}
