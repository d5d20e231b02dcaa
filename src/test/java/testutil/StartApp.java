/*
 * Runs as a walk-through rather than a check: it asserts nothing and prints each screen's class
 * and visible texts. Idling the main looper for a second lets the splash start its next screen. It
 * logs in only when the login property holds a colon and that screen is LoginActivity, then waits
 * for main's content before printing it.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolapi.ApiServer;

/**
 * Starts one app (the one whose Robolectric run this is, see README) against the API server stand-in: its launcher
 * SplashScreenActivity with its BaseApplication, then the screen the splash opens; with -Dlogin=user:password it
 * also logs in. Prints each screen and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ApiServer server = AppTest.startServer();
        App app = new App(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println(app.pkg + " against the API server at " + server.apiUrl());
        Activity splash = Robolectric.buildActivity(app.cls("ui.landingPage.SplashScreenActivity")
                .asSubclass(Activity.class)).setup().get();
        show(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = AppTest.launch(next);
        show(screen);
        // An empty default skips login. Splitting with limit 2 keeps any further colon in the
        // password, so "guru:a:b" logs in guru with "a:b".
        String login = System.getProperty("login", "");
        if (login.contains(":") && screen.getClass().getSimpleName().equals("LoginActivity")) {
            String[] user = login.split(":", 2);
            Activity main = AppTest.loginAs(app, user[0], user[1]);
            AppTest.waitUntil("the home screen", () -> app.content(main) != null);
            // Two more seconds of looper time let work posted by the home screen run before it is
            // printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(main);
        }
        server.stop();
    }

    private static void show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Shows: " + AppTest.texts(activity.getWindow().getDecorView()));
    }
}
