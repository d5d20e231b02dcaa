package com.miredor.smkputrapena.util.one_signal

import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk

class OneSignalNotificationReceivedHandler :
    OneSignal.NotificationReceivedHandler {

    // Stores the QR code id carried by an incoming notification.
    override fun notificationReceived(notification: OSNotification) {
        val data = notification.payload.additionalData

        println("Receive_notification_one_signal")

        if (data != null) {
            println("Data_one_signal : $data")
            // the payload is expected to carry a type
            val type: String? = data.optString("type", null)
            // optInt yields 0 when "id" is missing or not numeric, so 0 is stored then, replacing
            // any earlier id.
            Hawk.put("id_qr_code",data.optInt("id"))
        }
    }
}
