// Stand-in for com.onesignal.OSNotificationAction (OneSignal Android SDK 3.x); see stubs/com/onesignal/OneSignal.java.
package com.onesignal;

/** How a notification was opened: by tapping it (Opened) or one of its buttons (ActionTaken). */
public class OSNotificationAction {

    public enum ActionType {
        Opened, ActionTaken
    }

    public ActionType type;
    /** The id of the tapped button; null when the notification itself was tapped. */
    public String actionID;
}
