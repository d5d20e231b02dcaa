// Stand-in for com.onesignal.OSPermissionState (OneSignal Android SDK 3.x); see stubs/com/onesignal/OneSignal.java.
package com.onesignal;

public class OSPermissionState {

    private final boolean enabled;

    OSPermissionState(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the app may show notifications. */
    public boolean getEnabled() {
        return enabled;
    }
}
