/*
 * Drives the push handlers the application registered with OneSignal. Each handler is read by
 * reflection from a static field of OneSignal and fed a notification whose additional data is
 * built from a JSON string. A received notification is checked through what it leaves in Hawk. An
 * opened one is checked through the next activity the Robolectric application shadow records as
 * started. Subclasses pass the app package, which App uses to build the expected class names.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push notifications: the OneSignal handlers the app's BaseApplication registers. */
public abstract class PushTests {
    protected final App app;

    protected PushTests(String pkg) {
        app = new App(pkg);
    }

    /** The handler BaseApplication gave the OneSignal stand-in (its field of that name). */
    @SuppressWarnings("unchecked")
    private static <T> T registered(String field) {
        try {
            // A field that is missing or renamed fails the test with an AssertionError instead of
            // a checked exception; get(null) works only because the field is static.
            Field f = OneSignal.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static OSNotification notification(String data) throws Exception {
        OSNotification n = new OSNotification();
        n.payload = new OSNotificationPayload();
        // A null string leaves additionalData null, which is the case
        // openedWithoutDataStartsTheSplash covers; malformed JSON throws JSONException out of the
        // test.
        n.payload.additionalData = data == null ? null : new JSONObject(data);
        return n;
    }

    private static Intent open(String data) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = notification(data);
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        OneSignal.NotificationOpenedHandler handler = registered("notificationOpenedHandler");
        handler.notificationOpened(result);
        // Gives null when the handler started nothing, which openedWithDataButNoTypeStartsNothing
        // relies on; reading it also takes the recorded start off the shadow's list.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void receivedWithoutTypeStoresTheQrId() throws Exception {
        OneSignal.NotificationReceivedHandler handler = registered("notificationReceivedHandler");
        handler.notificationReceived(notification("{\"id\":42}"));
        assertEquals(42, (int) Hawk.<Integer>get("id_qr_code"));
    }

    @Test
    public void openedWithTypeStartsTheQrScreen() throws Exception {
        Intent started = open("{\"type\":\"presence\",\"id\":42}");
        assertEquals(app.pkg + ".ui.activityQrCode.ImageQrCodeActivity", started.getComponent().getClassName());
        // Masks the flags so that only these two are required, and any other flag the app adds
        // doesn't fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Test
    public void openedWithoutDataStartsTheSplash() throws Exception {
        Intent started = open(null);
        assertEquals(app.pkg + ".ui.landingPage.SplashScreenActivity", started.getComponent().getClassName());
    }

    @Test
    public void openedWithDataButNoTypeStartsNothing() throws Exception {
        assertNull(open("{\"id\":42}"));
    }
}
