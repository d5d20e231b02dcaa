// Stand-in for com.onesignal.OneSignal (OneSignal Android SDK 3.x): the SDK needs Firebase / Play
// services and its own servers. This plain stand-in talks to no server; it keeps the handlers the
// app registers and reports a player id made once per install.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OneSignal {

    /** Called when the user opens a notification (or taps one of its buttons). */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** Called when a notification arrives. */
    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    /** Settings gathered by {@link #startInit(Context)} and applied by {@link #init()}. */
    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler openedHandler;
        private NotificationReceivedHandler receivedHandler;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public void init() {
            OneSignal.init(this);
        }
    }

    private static final String PREFS_NAME = "OneSignal";
    private static final String KEY_PLAYER_ID = "GT_PLAYER_ID";

    private static Context appContext;
    static NotificationOpenedHandler notificationOpenedHandler;
    static NotificationReceivedHandler notificationReceivedHandler;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    private static synchronized void init(Builder builder) {
        Context context = builder.context.getApplicationContext();
        appContext = context != null ? context : builder.context;
        // Handlers are only stored; no code here calls them, while the SDK does as notifications
        // arrive or open.
        notificationOpenedHandler = builder.openedHandler;
        notificationReceivedHandler = builder.receivedHandler;
        playerId(appContext);
    }

    /**
     * Notification permission (always enabled here) and subscription (the player id); null before
     * init, as in the SDK.
     */
    public static synchronized OSPermissionSubscriptionState getPermissionSubscriptionState() {
        if (appContext == null) {
            return null;
        }
        return new OSPermissionSubscriptionState(
                new OSPermissionState(true), new OSSubscriptionState(playerId(appContext)));
    }

    /** The player id of this install: made once, then kept in the app's SharedPreferences. */
    private static String playerId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_PLAYER_ID, null);
        if (id == null) {
            // The id is made locally, so after init getUserId is never null; the SDK gets it from
            // OneSignal's servers and gives null until registration is done.
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_PLAYER_ID, id).commit();
        }
        return id;
    }
}
