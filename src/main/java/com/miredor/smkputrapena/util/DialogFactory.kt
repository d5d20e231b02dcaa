/*
 * Builds, but never shows, the app's alert and progress dialogs, so callers must call show() on
 * the result. Each overload that takes a string resource resolves it with the context and then
 * delegates to the String version, which keeps the dialog logic in one place. The generic error
 * dialog also treats an unauthenticated message as an expired session. When the user taps OK, it
 * logs out through Preferences and restarts at the login screen.
 */
package com.miredor.smkputrapena.util

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog

import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.ui.authentication.LoginActivity

object DialogFactory {

    fun createSimpleOkErrorDialog(
        context: Context, title: String,
        message: String
    ): Dialog {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNeutralButton("OK", null)

        return builder.create()
    }

    fun createSimpleOkErrorDialog(
        context: Context, @StringRes titleResource: Int,
        @StringRes messageResource: Int
    ): Dialog {

        val title = context.getString(titleResource)
        val message = context.getString(messageResource)
        return createSimpleOkErrorDialog(context, title, message)
    }

    fun createGenericErrorDialog(
        context: Activity?, message: String?, preferences: Preferences
    ): Dialog {

        // A null activity fails here, before the builder would need it.
        if (context == null) {
            throw NullPointerException()
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Sorry")

        // The exact server text is compared, so any other wording, or null, is passed to the
        // dialog as given.
        if (message == "Unauthenticated.") {
            builder.setMessage("Sesi login anda telah berakhir, anda akan diarahkan ke halaman login")
        } else {
            builder.setMessage(message)
        }
        builder.setNeutralButton("OK") { dialog, _ ->
            dialog.dismiss()
            // An expired session logs the user out and sends them back to the login screen
            if (message == "Unauthenticated.") {
                preferences.logout()
                // CLEAR_TOP drops activities above an existing login screen instead of stacking a
                // new one on top.
                context.startActivity(
                    Intent(context, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                // Finishing the current activity removes the failed screen, so back does not
                // return to it.
                context.finish()
            }
        }
        return builder.create()
    }

    fun createGenericErrorDialog(
        context: Activity, @StringRes messageResource: Int,
        preferences: Preferences
    ): Dialog {
        return createGenericErrorDialog(
            context,
            context.getString(messageResource),
            preferences
        )
    }

    fun createProgressDialog(context: Context, message: String): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(message)
        return progressDialog
    }

    fun createProgressDialog(
        context: Context,
        @StringRes messageResource: Int
    ): ProgressDialog {
        val message = context.getString(messageResource)
        return createProgressDialog(context, message)
    }
}
