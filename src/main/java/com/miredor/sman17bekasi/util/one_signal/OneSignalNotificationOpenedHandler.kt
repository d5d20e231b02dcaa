/*
 * Handles a tapped OneSignal notification by choosing which screen to open from the notification's
 * additional data. Both launches start from the application instance, so FLAG_ACTIVITY_NEW_TASK is
 * set. REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
 * stacking a new one.
 */
package com.miredor.sman17bekasi.util.one_signal

import android.content.Intent
import android.util.Log
import com.miredor.sman17bekasi.BaseApplication
import com.miredor.sman17bekasi.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.sman17bekasi.ui.landingPage.SplashScreenActivity
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import org.json.JSONObject

class OneSignalNotificationOpenedHandler : OneSignal.NotificationOpenedHandler {

    /**
     * Called when a notification is opened from the Android status bar.
     */
    override fun notificationOpened(result: OSNotificationOpenResult) {

        val actionType = result.action.type
        val data: JSONObject? = result.notification.payload.additionalData
        // Button presses are only logged; they do not change which screen opens.
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID)
        }

        if (data != null) {
            // A payload with data but no "type" key opens nothing; any type value opens the QR
            // code screen.
            if (data.optString("type", null) != null) {
                BaseApplication.instance.startActivity(
                    Intent(
                        BaseApplication.instance,
                        ImageQrCodeActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)
                )

            }

        } else {
            // A notification without additional data reopens the app from its splash screen.
            BaseApplication.instance.startActivity(
                Intent(
                    BaseApplication.instance,
                    SplashScreenActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
