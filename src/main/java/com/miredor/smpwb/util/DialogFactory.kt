/*
 * Builds the app's alert and progress dialogs and returns each one unshown, so the caller decides
 * when to call show(). Every string-resource overload resolves its text with context.getString and
 * then delegates to the plain-string version. The generic error dialog also handles an expired
 * session. When its message equals "Unauthenticated.", the OK button clears the login through
 * Preferences.logout, opens LoginActivity and finishes the calling Activity.
 */
package com.miredor.smpwb.util

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.ui.authentication.LoginActivity

object DialogFactory {

    fun createSimpleOkErrorDialog(context: Context, title: String, message: String): Dialog {
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton("OK", null)
                .create()
    }

    fun createSimpleOkErrorDialog(context: Context, @StringRes titleResource: Int, @StringRes messageResource: Int): Dialog {
        val title = context.getString(titleResource)
        val message = context.getString(messageResource)
        return createSimpleOkErrorDialog(context, title, message)
    }

    /**
     * A null Activity fails at once with NullPointerException, because the Activity is needed both
     * to build the dialog and to leave the screen later.
     */
    fun createGenericErrorDialog(context: Activity?, message: String?, preferences: Preferences): Dialog {
        if (context == null) {
            throw NullPointerException()
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Sorry")

        // Only the exact "Unauthenticated." text is replaced with a fixed message; any other
        // message, null included, is shown as given.
        if (message == "Unauthenticated.") {
            builder.setMessage("Sesi login anda telah berakhir, anda akan diarahkan ke halaman login")
        } else {
            builder.setMessage(message)
        }

        builder.setNeutralButton("OK",
                { dialogInterface, _ ->

                    dialogInterface.dismiss()
                    // Logout runs only after the user taps OK. CLEAR_TOP removes activities above
                    // an existing LoginActivity, and finish() closes the current screen.
                    if (message == "Unauthenticated.") {
                        preferences.logout()
                        context.startActivity(Intent(context, LoginActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        context.finish()
                    }
                })
        return builder.create()
    }

    fun createGenericErrorDialog(context: Activity, @StringRes messageResource: Int, preferences: Preferences): Dialog {
        return createGenericErrorDialog(context, context.getString(messageResource), preferences)
    }

    fun createProgressDialog(context: Context, message: String): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.setMessage(message)
        return dialog
    }

    fun createProgressDialog(context: Context, @StringRes messageResource: Int): ProgressDialog {
        val message = context.getString(messageResource)
        return createProgressDialog(context, message)
    }
}
