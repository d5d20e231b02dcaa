/*
 * Holds one helper that decides, from the activity result code alone, whether a picker delivered a
 * result.
 */
package com.miredor.sman17bekasi.util

import android.app.Activity
import android.content.Context

object PickerUtil {

    /**
     * True when the picker (camera, gallery or file) returned a result; false when it was
     * cancelled or refused.
     */
    fun checkResultCode(context: Context, resultCode: Int): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
