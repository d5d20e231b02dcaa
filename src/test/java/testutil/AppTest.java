/*
 * Shared helpers the app tests drive screens with. They start the API server, launch activities
 * through Robolectric, log in through the login screen, and wait for answers by pumping the main
 * looper until a condition holds. Reading helpers flatten a screen into its visible texts, bind
 * JSON models into a list adapter's rows, and read a shape background's colour. The helpers that
 * wait all go through waitUntil, which fails the test after about 15 seconds.
 */
package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import schoolapi.ApiServer;

/** What the apps' tests share: the API server stand-in, waiting for the app's network calls, reading a screen. */
public final class AppTest {
    private AppTest() {
    }

    /** Starts a fresh API server and points the apps (RestService, RestServiceInfo, QR chart) at it. */
    public static ApiServer startServer() {
        return ApiServer.start(0).useInThisJvm();
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 15 seconds of wall time from the first call.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling the main looper runs callbacks that background threads posted, such as
            // results delivered with observeOn(mainThread); without it they would stay queued.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that turns true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // A short sleep gives background threads time to answer before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent waitForStarted(Activity from) {
        Intent[] started = new Intent[1];
        // The lambda keeps the intent it reads, because getNextStartedActivity consumes it and a
        // second read would return the next one or null.
        waitUntil("an activity to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Builds, creates, starts, resumes and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's LoginActivity and returns the MainActivity it opens. */
    public static Activity loginAs(App app, String username, String password) {
        Activity login = launch(app.intent("ui.authentication.LoginActivity"));
        ((TextView) app.view(login, "etUsername")).setText(username);
        ((TextView) app.view(login, "etPassword")).setText(password);
        // The activity the click leads to is awaited rather than read at once, then launched as an
        // activity of its own.
        app.view(login, "btnLogin").performClick();
        return launch(waitForStarted(login));
    }

    /** The texts (and hints of empty fields) of the shown views, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden subtrees, INVISIBLE or GONE, are skipped entirely, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A field with empty text contributes its hint instead; a view with neither adds
            // nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Binds each item (the model class under the package, from JSON) to a new row of the list's own adapter. */
    public static List<View> bind(App app, RecyclerView list, String model, String... items) {
        List<View> rows = new ArrayList<>();
        for (String item : items) {
            // Each item gets a new holder of view type 0 from the list's own adapter, so rows are
            // not recycled or added to the list.
            Object holder = App.call(list.getAdapter(), "onCreateViewHolder", list, 0);
            // The JSON is parsed with Gson into the model class, then handed to the holder's bind
            // method.
            App.call(holder, "bind", new Gson().fromJson(item, app.cls(model)));
            rows.add(((RecyclerView.ViewHolder) holder).itemView);
        }
        return rows;
    }

    /** The colour a shape background is filled with. */
    public static int colour(View view) {
        // Expects a GradientDrawable background with a solid colour; getDefaultColor gives its
        // default-state colour.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }
}
