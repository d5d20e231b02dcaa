/*
 * Turns a picker activity's result code into a yes-or-no answer, and tells the user through a
 * toast when the result is a failure rather than a cancel.
 */
package com.miredor.smpwb.util

import android.app.Activity
import android.content.Context
import android.widget.Toast

object PickerUtil {

    /**
     * true only when the picker returned a file. A result that is neither OK nor cancelled is
     * shown as a toast when a context is given.
     */
    fun checkResultCode(context: Context?, resultCode: Int): Boolean {
        if (resultCode == Activity.RESULT_OK) {
            return true
        }
        if (resultCode != Activity.RESULT_CANCELED && context != null) {
            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
        }
        return false
    }
}
