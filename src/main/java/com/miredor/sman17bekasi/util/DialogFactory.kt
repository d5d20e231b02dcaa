/*
 * Builds dialogs and returns them for callers to show: plain OK alerts, progress dialogs and a
 * generic error alert. Each string-resource overload resolves its text through the context, then
 * delegates to the matching String version. The generic error dialog treats the exact message
 * "Unauthenticated." specially. It swaps in a session-expired text, and when OK is tapped it logs
 * out through Preferences and restarts at LoginActivity.
 */
package com.miredor.sman17bekasi.util

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.ui.authentication.LoginActivity

/**
 * Simple Factory class to create various dialogs used in the application
 */
object DialogFactory {


    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    fun createSimpleOkErrorDialog(context: Context, title: String, message: String): Dialog {
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton("OK", null)
                .create()
    }


    fun createSimpleOkErrorDialog(
        context: Context,
        @StringRes titleResource: Int,
        @StringRes messageResource: Int
    ): Dialog {
        val dialogTitle: String = context.getString(titleResource)
        val dialogMessage: String = context.getString(messageResource)

        return DialogFactory.createSimpleOkErrorDialog(context, dialogTitle, dialogMessage)
    }

    fun createGenericErrorDialog(
        context: Activity?,
        message: String?,
        preferences: Preferences
    ): Dialog {

        // A null activity fails immediately with NullPointerException, before any builder is
        // created.
        if (context == null) throw NullPointerException()

        val builder = AlertDialog.Builder(context)
        builder.setTitle("Sorry")
        // The match is exact and case-sensitive; a null message falls to the else branch and
        // leaves the dialog without message text.
        if (message == "Unauthenticated.") {
            builder.setMessage("Sesi login anda telah berakhir, anda akan diarahkan ke halaman login")
        } else {
            builder.setMessage(message)
        }

        // An expired session logs the user out and returns to the login screen
        builder.setNeutralButton("OK",
            DialogInterface.OnClickListener { di, i ->
                di.dismiss()
                // The same exact comparison runs again at click time, so only the session-expired
                // case triggers logout and navigation.
                if (message == "Unauthenticated.") {
                    preferences.logout()
                    context.startActivity(
                        Intent(context, LoginActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    // Finishes the activity that showed the dialog, so it does not remain beneath
                    // the login screen.
                    context.finish()
                }
            })

        return builder.create()
    }


    fun createGenericErrorDialog(
        context: Activity,
        @StringRes messageResource: Int,
        preferences: Preferences
    ): Dialog {
        val dialogMessage: String? = context.getString(messageResource)
        return createGenericErrorDialog(context, dialogMessage, preferences)

    }


    /**
     * The dialog is only configured here; the caller must call show() and later dismiss it.
     */
    fun createProgressDialog(context: Context, message: String): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.setMessage(message)
        return dialog
    }


    fun createProgressDialog(
        context: Context, @StringRes messageResource: Int
    ): ProgressDialog {
        val message: String = context.getString(messageResource)
        return DialogFactory.createProgressDialog(context, message)
    }
}
