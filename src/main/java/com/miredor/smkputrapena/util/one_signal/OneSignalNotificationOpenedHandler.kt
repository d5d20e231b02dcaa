/*
 * Routes the user when a push notification is opened. Any payload with a type opens the QR code
 * screen, and a notification with no additional data opens the splash screen. Button presses are
 * only logged. Activities start from the application context, which is why NEW_TASK is added.
 */
package com.miredor.smkputrapena.util.one_signal

import android.content.Intent
import android.util.Log

import com.miredor.smkputrapena.BaseApplication
import com.miredor.smkputrapena.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.smkputrapena.ui.landingPage.SplashScreenActivity
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class OneSignalNotificationOpenedHandler : OneSignal.NotificationOpenedHandler {
    // Fires when a notification is opened.
    override fun notificationOpened(result: OSNotificationOpenResult) {
        val actionType = result.action.type
        val data = result.notification.payload.additionalData

        if (actionType == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID)

        if (data != null) {
            // Passing null as the fallback makes a missing key yield null, so a payload without a
            // type starts nothing.
            val type = data.optString("type", null)
            //open the QR code screen when the payload carries a type
            if (type != null) {
                // REORDER_TO_FRONT brings an existing instance of the screen forward instead of
                // stacking another.
                BaseApplication.getInstance().startActivity(
                    Intent(
                        BaseApplication.getInstance(),
                        ImageQrCodeActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                )
            }
        }else{
            BaseApplication.getInstance().startActivity(
                Intent(
                    BaseApplication.getInstance(),
                    SplashScreenActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
    }
}
