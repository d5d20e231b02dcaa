/*
 * Covers the session lifecycle: a stored token skips login, and login registers the OneSignal
 * player id with the server and caches profile and children in Realm. Logout unregisters and
 * clears the Hawk session, a failed logout keeps it, and a token the server rejects leads back to
 * login through the expiry dialog. Dialogs are matched by message text over everything
 * ShadowDialog has shown. Realm model classes are loaded by name from the app package.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;
import io.realm.RealmModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in lifecycle: stored session, device registration, logout, expired session. */
public abstract class SignInTests extends ServerTests {
    private static final String EXPIRED = "Sesi login anda telah berakhir, anda akan diarahkan ke halaman login";

    protected SignInTests(String pkg) {
        super(pkg);
    }

    /** The player id the OneSignal stand-in reports for this install. */
    private static String playerId() {
        return OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
    }

    /** Waits for a shown AlertDialog whose message is the given text. */
    private static AlertDialog dialogSaying(String message) {
        // A one-element array lets the lambda hand the match out, since a captured local variable
        // must be effectively final.
        AlertDialog[] found = new AlertDialog[1];
        AppTest.waitUntil("a dialog saying " + message, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only showing dialogs count, so an earlier dismissed dialog with the same text is
                // skipped; dialogs without a message view give null here.
                TextView text = d.isShowing() ? d.findViewById(android.R.id.message) : null;
                if (text != null && message.equals(String.valueOf(text.getText()))) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private Class<? extends RealmModel> model(String name) {
        // asSubclass throws ClassCastException when the named class is not a RealmModel, so a
        // wrong name fails at once.
        return app.cls("data.model." + name).asSubclass(RealmModel.class);
    }

    private void logOut(Activity main) {
        NavigationView nav = app.view(main, "nav_view");
        nav.getMenu().performIdentifierAction(app.id("nav_logout"), 0);
        // The confirmation text is taken from the app's logout_msg resource, so the dialog is
        // found by exactly the message the app shows.
        String confirm = main.getString(main.getResources().getIdentifier("logout_msg", "string", app.pkg));
        dialogSaying(confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void storedTokenOpensMain() {
        AppTest.loginAs(app, "guru", "guru123");
        Activity splash = Robolectric.buildActivity(app.cls("ui.landingPage.SplashScreenActivity")
                .asSubclass(Activity.class)).setup().get();
        // Moves the main looper clock on by a second so that the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(app.pkg + ".ui.main.MainActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginRegistersTheDeviceAndCachesProfileAndChildren() {
        AppTest.loginAs(app, "ortu", "ortu123");
        // The registration reaches the server after login has returned, so the test polls until
        // the player id appears.
        AppTest.waitUntil("the device registered", () -> server.playerIds().contains(playerId()));
        assertEquals("ortu 32 " + InformationTests.CITY.get(app.pkg), server.registration(playerId()));
        Realm realm = Realm.getDefaultInstance();
        List<?> profiles = realm.where(model("auth.ResponseDetailProfile")).findAll();
        assertEquals("ortu", App.call(profiles.get(0), "getUsername"));
        List<?> children = realm.where(model("Child")).findAll();
        assertEquals(2, children.size());
        // With two children and no child chosen before, login stores id 1;
        // loginKeepsAChildAlreadyChosen covers a stored id.
        assertEquals(1, (int) Hawk.<Integer>get("id_child"));
    }

    @Test
    public void loginKeepsAChildAlreadyChosen() {
        // Seeding an id before login checks that login leaves an existing id_child as it is.
        Hawk.put("id_child", 13);
        AppTest.loginAs(app, "ortu", "ortu123");
        assertEquals(13, (int) Hawk.<Integer>get("id_child"));
    }

    @Test
    public void logoutUnregistersAndOpensLogin() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        AppTest.waitUntil("the device registered", () -> server.playerIds().contains(playerId()));
        logOut(main);
        Intent next = AppTest.waitForStarted(main);
        assertEquals(app.pkg + ".ui.authentication.LoginActivity", next.getComponent().getClassName());
        assertFalse(server.playerIds().contains(playerId()));
        assertNull(Hawk.get("token"));
        assertNull(Hawk.get("status"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedLogoutKeepsTheSession() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        String token = Hawk.get("token");
        server.stop();
        // The count taken before logout lets the wait below look only at dialogs opened after it.
        int shown = ShadowDialog.getShownDialogs().size();
        logOut(main);
        // The logout call's loading dialog is dismissed just before its error dialog shows.
        AppTest.waitUntil("the unregistration to fail", () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            return dialogs.subList(shown, dialogs.size()).stream()
                    .anyMatch(d -> d instanceof ProgressDialog && !d.isShowing())
                    && ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Lets the neutral click's posted work run before checking that nothing was started and
        // the token and status are unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(token, Hawk.get("token"));
        assertEquals("guru", Hawk.get("status"));
    }

    @Test
    public void revokedTokenEndsThroughTheDialogOnLogin() {
        // Seeds a session whose token the server doesn't accept, so opening MainActivity leads to
        // the expired-session dialog.
        Hawk.put("token", "revoked");
        Hawk.put("status", "guru");
        Activity main = AppTest.launch(app.intent("ui.main.MainActivity"));
        dialogSaying(EXPIRED).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent next = AppTest.waitForStarted(main);
        assertEquals(app.pkg + ".ui.authentication.LoginActivity", next.getComponent().getClassName());
        // A mask is used because other flags may be set as well; only CLEAR_TOP is required.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(Hawk.get("token"));
        assertTrue(main.isFinishing());
    }
}
