package com.miredor.sman17bekasi.util.one_signal

import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import org.json.JSONObject

class OneSignalNotificationReceivedHandler : OneSignal.NotificationReceivedHandler {

    /*
    Called when a notification is received; stores the QR code id from its data.
     */
    override fun notificationReceived(notification: OSNotification) {


        // Notifications without additional data store nothing.
        val data: JSONObject? = notification.payload.additionalData
        println("Receive_notification_one_signal")
        if (data != null) {
            println("Data_one_signal : $data")
            val type: String? = data.optString("type", null)

            // optInt stores 0 when "id" is absent or not a number.
            Hawk.put("id_qr_code", data.optInt("id"))

        }


    }


}
