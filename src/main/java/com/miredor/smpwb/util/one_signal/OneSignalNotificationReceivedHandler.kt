/*
 * Saves the "id" from an incoming OneSignal notification's additional data in Hawk under
 * "id_qr_code".
 */
package com.miredor.smpwb.util.one_signal

import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import org.json.JSONObject

class OneSignalNotificationReceivedHandler : OneSignal.NotificationReceivedHandler
{
    override fun notificationReceived(notification: OSNotification)
    {
        val data: JSONObject? = notification.payload.additionalData
        println("Receive_notification_one_signal")

        if (data != null)
        {
            println("Data_one_signal : $data")
            val type: String? = data.optString("type", null)
            // optInt yields 0 when "id" is missing or not numeric, so 0 is stored.
            val id = data.optInt("id")

            Hawk.put("id_qr_code", id)
        }
    }
}
