/*
 * Covers the profile screen reached from the drawer: password change, gallery and camera photos
 * through the crop step, validation, a cancelled pick and a failed update. Each test checks the
 * outcome at the server by logging in or by reading detail-profile, and sometimes the profile
 * cached in Realm. The static helpers play the outside activities: they wait for the app to start
 * an activity for a result, write the file it expects and answer with receiveResult. They also
 * build small PNGs, log in and make authorised GETs. PerizinanTests uses the same helpers, so
 * changes to them affect both test classes.
 */
package testutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.yalantis.ucrop.UCrop;

import io.realm.Realm;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolapi.ApiServer;

/** Profile editing: photo and password, the same for each app; a subclass per app names the package. */
public abstract class ProfileTests extends ServerTests {
    protected ProfileTests(String pkg) {
        super(pkg);
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws IOException {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        View profile = openProfile(main);
        EditText username = app.view(profile, "etUsername");
        assertEquals("guru", username.getText().toString());
        // The username shows the login name but cannot be edited.
        assertFalse(username.isEnabled());

        ((EditText) app.view(profile, "etPassword")).setText("baru456");
        ((EditText) app.view(profile, "etConfirmPassword")).setText("baru456");
        app.view(profile, "btnAction").performClick();

        waitForHome(main);
        assertEquals("Change Profile Success", ShadowToast.getTextOfLatestToast());
        // After the update the new password must log in with 200 and the old one must get 401.
        assertEquals(200, login(server, "guru", "baru456"));
        assertEquals(401, login(server, "guru", "guru123"));
    }

    @Test
    public void galleryPhotoIsCroppedUploadedAndReturnedByDetailProfile() throws IOException {
        Activity main = AppTest.loginAs(app, "siswa", "siswa123");
        View profile = openProfile(main);
        ImageView image = app.view(profile, "imageProfile");
        image.performClick();
        clickInLatestDialog(app, "btnTakeGalery");

        IntentForResult pick = nextForResult(main);
        // The gallery is asked through ACTION_GET_CONTENT for images only.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Picked and cropped images get different colours, so the bytes at the server show which
        // one was uploaded.
        answerWithFile(main, pick, "kamar.png", png(0x3366cc));
        byte[] cropped = png(0x22aa44);
        answerCrop(main, cropped);
        waitUntilShown(image);

        app.view(profile, "btnAction").performClick();
        waitForHome(main);

        JsonObject detail = api(server, "detail-profile").getAsJsonObject("data");
        String photo = detail.get("photo").getAsString();
        assertArrayEquals(cropped, download(photo));
        // The photo URL kept in the Realm cache must equal the one the server returns.
        assertEquals(photo, App.call(cachedProfile(), "getPhoto"));
        assertEquals(200, login(server, "siswa", "siswa123"));
    }

    @Test
    public void cameraPhotoAndPasswordGoInOneUpdate() throws IOException {
        Activity main = AppTest.loginAs(app, "staff", "staff123");
        View profile = openProfile(main);
        app.view(profile, "imageProfile").performClick();
        clickInLatestDialog(app, "btnTakePhoto");

        IntentForResult camera = nextForResult(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent names a file URI to write into, so the test writes the photo there and
        // answers with no data intent, as a camera does when it is given an output.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), png(0xaa2222));
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        byte[] cropped = png(0x884400);
        answerCrop(main, cropped);
        waitUntilShown(app.view(profile, "imageProfile"));

        ((EditText) app.view(profile, "etPassword")).setText("staff789");
        ((EditText) app.view(profile, "etConfirmPassword")).setText("staff789");
        app.view(profile, "btnAction").performClick();

        waitForHome(main);
        assertEquals(200, login(server, "staff", "staff789"));
        // Photo and password are sent in one update, so both the new login and the cropped photo
        // must hold.
        assertArrayEquals(cropped, download(api(server, "detail-profile").getAsJsonObject("data").get("photo").getAsString()));
    }

    @Test
    public void confirmationMustBeGivenAndMatch() throws IOException {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        View profile = openProfile(main);
        EditText password = app.view(profile, "etPassword");
        EditText confirm = app.view(profile, "etConfirmPassword");
        // The confirmation field is disabled until a password is typed.
        assertFalse(confirm.isEnabled());

        password.setText("baru456");
        assertTrue(confirm.isEnabled());
        app.view(profile, "btnAction").performClick();
        // An empty confirmation is refused with Required, and a different one with Password Not
        // Match; neither sends anything.
        assertEquals("Required", String.valueOf(confirm.getError()));

        confirm.setText("baru457");
        app.view(profile, "btnAction").performClick();
        assertEquals("Password Not Match", String.valueOf(confirm.getError()));

        // Two seconds of looper time give any late navigation a chance; the screen stays and the
        // old password still works.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("ProfileFragment", app.content(main).getClass().getSimpleName());
        assertEquals(200, login(server, "guru", "guru123"));
    }

    @Test
    public void cancelledPickLeavesNothingToSend() throws IOException {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        View profile = openProfile(main);
        app.view(profile, "imageProfile").performClick();
        clickInLatestDialog(app, "btnTakeGalery");
        // A cancelled gallery result must not start the crop activity, which the null poll checks.
        shadowOf(main).receiveResult(nextForResult(main).intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no crop after a cancelled pick", pollForResult(main));

        app.view(profile, "btnAction").performClick();
        // With neither a photo nor a password, the update is refused locally and the server's
        // photo stays null.
        assertEquals("Required File image or password", ShadowToast.getTextOfLatestToast());
        assertTrue(api(server, "detail-profile").getAsJsonObject("data").get("photo").isJsonNull());
    }

    @Test
    public void failedUpdateShowsTheErrorAndStaysOnProfile() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        View profile = openProfile(main);
        // Stopping the server makes the update fail in the network layer.
        server.stop();
        ((EditText) app.view(profile, "etPassword")).setText("baru456");
        ((EditText) app.view(profile, "etConfirmPassword")).setText("baru456");
        app.view(profile, "btnAction").performClick();

        AppTest.waitUntil("the error dialog", () -> dialogTexts().contains("Network Error, Please Try Again"));
        assertEquals("ProfileFragment", app.content(main).getClass().getSimpleName());
        // The typed password survives the failure, so the user can send again.
        assertEquals("baru456", ((EditText) app.view(profile, "etPassword")).getText().toString());
    }

    // ---- helpers (the static ones also serve PerizinanTests) ----

    /** Opens Profile from the drawer and returns the fragment's view. */
    View openProfile(Activity main) {
        NavigationView nav = app.view(main, "nav_view");
        nav.getMenu().performIdentifierAction(app.id("nav_profile"), 0);
        // The fragment class can change before its view exists, so the wait also needs a non-null
        // view before it is returned.
        AppTest.waitUntil("Profile", () -> "ProfileFragment".equals(app.content(main).getClass().getSimpleName())
                && app.content(main).getView() != null);
        return app.content(main).getView();
    }

    private void waitForHome(Activity main) {
        AppTest.waitUntil("Home after the update", () -> {
            Fragment shown = app.content(main);
            // app.content may be null while fragments are being replaced, so null is treated as
            // not yet Home.
            return shown != null && "HomeFragment".equals(shown.getClass().getSimpleName());
        });
    }

    private Object cachedProfile() {
        // Reads every cached ResponseDetailProfile from the default Realm; exactly one row is
        // expected.
        List<?> rows = Realm.getDefaultInstance()
                .where(app.cls("data.model.auth.ResponseDetailProfile").asSubclass(io.realm.RealmModel.class)).findAll();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** Clicks a view of the dialog shown last (the upload dialog). */
    static void clickInLatestDialog(App app, String id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must show before the click and be dismissed by it.
        assertTrue(dialog.isShowing());
        app.view(dialog.getWindow().getDecorView(), id).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The texts of the dialog shown last, if it still shows. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog was shown or the last one is closed, so waits on it
        // keep polling.
        return dialog != null && dialog.isShowing() ? AppTest.texts(dialog.getWindow().getDecorView()) : Collections.emptyList();
    }

    /** Waits until Glide has put the picked image into the view. */
    static void waitUntilShown(ImageView image) {
        // The drawable at call time is captured, so the wait ends only when the image is replaced
        // rather than merely present.
        Object before = image.getDrawable();
        AppTest.waitUntil("the picked image", () -> image.getDrawable() != null && image.getDrawable() != before);
    }

    /** The next activity started for a result (the picker runs on other threads, then starts it). */
    static IntentForResult nextForResult(Activity host) {
        // A one-element array lets the lambda store what it polled, since a lambda cannot assign a
        // local variable.
        IntentForResult[] started = new IntentForResult[1];
        AppTest.waitUntil("an activity for a result", () -> (started[0] = pollForResult(host)) != null);
        return started[0];
    }

    /** The next start for a result, or null; plain starts, listed there too with request code -1, are passed over. */
    static IntentForResult pollForResult(Activity host) {
        IntentForResult next;
        // Entries with a negative request code are plain starts and are skipped; for example, a
        // plain start queued ahead of the gallery pick is passed over and the pick is returned.
        // The loop stops on the first real result request or on null.
        while ((next = shadowOf(host).getNextStartedActivityForResult()) != null && next.requestCode < 0) {
            // a plain start
        }
        return next;
    }

    /** Answers a gallery or file pick with a file of that name and content. */
    static void answerWithFile(Activity host, IntentForResult pick, String name, byte[] content) throws IOException {
        // A nanoTime-named directory is new for each call, so mkdirs returns true and files from
        // earlier picks are never reused.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked" + System.nanoTime());
        assertTrue(dir.mkdirs());
        File file = new File(dir, name);
        Files.write(file.toPath(), content);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Plays uCrop: checks the options the code sets, writes the cropped image and answers OK. */
    static void answerCrop(Activity host, byte[] cropped) throws IOException {
        IntentForResult crop = nextForResult(host);
        // The crop must be started for uCrop's own activity, with a maximum size of 450 by 450 and
        // this toolbar title.
        assertEquals(UCrop.class.getPackage().getName() + ".UCropActivity", crop.intent.getComponent().getClassName());
        Bundle extras = crop.intent.getExtras();
        assertEquals(450, extras.getInt(UCrop.EXTRA_MAX_SIZE_X));
        assertEquals(450, extras.getInt(UCrop.EXTRA_MAX_SIZE_Y));
        assertEquals("Cropping Image", extras.getString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR));
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        // The cropped bytes go to the output URI the app chose, and the answer names that same
        // URI.
        Files.write(new File(output.getPath()).toPath(), cropped);
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    static byte[] png(int rgb) throws IOException {
        // A 16 by 16 image filled with one colour; different colours give different PNG bytes, so
        // uploads can be told apart.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** HTTP status of a log-in at the server. */
    static int login(ApiServer server, String username, String password) throws IOException {
        // getResponseCode sends the request; the body was already written and closed in postLogin.
        return postLogin(server, username, password).getResponseCode();
    }

    /** A token of a log-in at the server (for reading another user's data). */
    static String token(ApiServer server, String username, String password) throws IOException {
        HttpURLConnection c = postLogin(server, username, password);
        // Any status other than 200 fails before the body is read; the token is taken from
        // data.token.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
    }

    private static HttpURLConnection postLogin(ApiServer server, String username, String password) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + "login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Accept", "application/json");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The output stream is closed before the connection is returned, so callers only read the
        // status or the body.
        try (OutputStream out = c.getOutputStream()) {
            // Both values are URL-encoded, so characters such as & or = in a password cannot split
            // the form fields.
            out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /** GET of an API path with the app's stored token; the whole answer. */
    static JsonObject api(ApiServer server, String path) throws IOException {
        // Uses the token the app stored in Hawk at login, so the reply is what the logged-in user
        // sees.
        return api(server, path, Hawk.get("token"));
    }

    static JsonObject api(ApiServer server, String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestProperty("Accept", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The path is the assertion message, so a failing status shows which endpoint refused.
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static byte[] download(String url) throws IOException {
        // Reads the whole body at a URL, used to compare stored files with the bytes sent.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
