/*
 * Reacts to a tapped OneSignal notification by opening a screen from the application context.
 * Additional data with a "type" key opens ImageQrCodeActivity. No additional data opens
 * SplashScreenActivity. Data without "type" opens nothing.
 */
package com.miredor.smpwb.util.one_signal

import android.content.Intent
import android.util.Log
import com.miredor.smpwb.BaseApplication
import com.miredor.smpwb.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.smpwb.ui.landingPage.SplashScreenActivity
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import org.json.JSONObject

class OneSignalNotificationOpenedHandler : OneSignal.NotificationOpenedHandler
{

    override fun notificationOpened(result: OSNotificationOpenResult)
    {
        val actionType = result.action.type
        val data :JSONObject? = result.notification.payload.additionalData

        if (actionType == OSNotificationAction.ActionType.ActionTaken)
        {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID)
        }

        if (data != null)
        {
            val type  =  data.optString("type", null)

            // Only the presence of "type" is checked, not its value. NEW_TASK is required when
            // starting an Activity from a non-Activity context.
            if (type != null)
                BaseApplication.instance.startActivity(Intent(BaseApplication.instance, ImageQrCodeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        else
            BaseApplication.instance.startActivity(Intent(BaseApplication.instance, SplashScreenActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
