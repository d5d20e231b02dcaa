/*
 * Checks start-up and login the same way for every app. With no stored token, the splash opens
 * LoginActivity and finishes. A login through AppTest lands on MainActivity showing HomeFragment,
 * with the role stored in Hawk. Empty fields stop the login before anything is sent.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start-up and log-in: the same for each app; a subclass per app names the package. */
public abstract class StartTests extends ServerTests {
    protected StartTests(String pkg) {
        super(pkg);
    }

    @Test
    public void withoutTokenTheSplashOpensLogin() {
        Activity splash = Robolectric.buildActivity(app.cls("ui.landingPage.SplashScreenActivity")
                .asSubclass(Activity.class)).setup().get();
        // One second of looper time covers the splash's delay before it starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(app.pkg + ".ui.authentication.LoginActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginOpensMainWithHome() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        assertEquals("HomeFragment", app.content(main).getClass().getSimpleName());
        assertEquals("guru", Hawk.get("status"));
    }

    @Test
    public void emptyFieldShowsRequiredAndSendsNothing() {
        Activity login = AppTest.launch(app.intent("ui.authentication.LoginActivity"));
        EditText username = app.view(login, "etUsername");
        EditText password = app.view(login, "etPassword");
        app.view(login, "btnLogin").performClick();
        assertEquals("Required", String.valueOf(username.getError()));
        // Filling only the username moves the Required error to the password field, so both checks
        // are exercised.
        username.setText("guru");
        app.view(login, "btnLogin").performClick();
        assertEquals("Required", String.valueOf(password.getError()));
        // Idles two seconds so that a login request, had one gone out, would have had time to
        // start a screen or store a token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Hawk.get("token"));
    }
}
