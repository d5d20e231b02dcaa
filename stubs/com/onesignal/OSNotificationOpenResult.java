// Stand-in for com.onesignal.OSNotificationOpenResult (OneSignal Android SDK 3.x); see stubs/com/onesignal/OneSignal.java.
package com.onesignal;

/** What OneSignal.NotificationOpenedHandler receives: the notification and how it was opened. */
public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
