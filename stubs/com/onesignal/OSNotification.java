// Stand-in for com.onesignal.OSNotification (OneSignal Android SDK 3.x); see stubs/com/onesignal/OneSignal.java.
package com.onesignal;

/** A received notification. */
public class OSNotification {
    public OSNotificationPayload payload;
}
