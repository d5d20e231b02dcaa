// Stand-in for com.onesignal.OSSubscriptionState (OneSignal Android SDK 3.x); see stubs/com/onesignal/OneSignal.java.
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;

    OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    /** The player id of this install. */
    public String getUserId() {
        return userId;
    }
}
