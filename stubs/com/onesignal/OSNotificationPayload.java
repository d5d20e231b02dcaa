// Stand-in for com.onesignal.OSNotificationPayload (OneSignal Android SDK 3.x); see stubs/com/onesignal/OneSignal.java.
package com.onesignal;

import org.json.JSONObject;

/** The content of a notification. */
public class OSNotificationPayload {
    /** The custom key/value data sent with the notification; null when there is none. */
    public JSONObject additionalData;
}
