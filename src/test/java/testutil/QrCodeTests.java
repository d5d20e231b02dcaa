/*
 * Checks the QR features against the API server: a teacher's scan is posted and read back as
 * today's presence, a failed post leaves the scanner usable, and a denied camera permission leads
 * to the app settings. Parents get no QR menu item, and a student's QR screen encodes the id
 * stored in Hawk. Dialogs are found through ShadowDialog, and the main looper is idled after each
 * click so that posted callbacks run before the asserts. The student test uses native graphics so
 * the drawable holds real pixels that ZXing can decode.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** QR codes: the teacher's scan recorded as presence, the student's QR card. */
public abstract class QrCodeTests extends ServerTests {
    protected QrCodeTests(String pkg) {
        super(pkg);
    }

    @Test
    public void aScannedCodeIsRecordedAsTheTeachersPresence() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        String token = Hawk.get("token");
        // Reads the server state before the scan, so the later "Hadir" proves the scan changed it
        // and was not already there.
        assertEquals("Belum Absen", todaysPresence(token));
        // With CAMERA granted up front, the permission step passes straight through to the scanner
        // screen, which openScanner asserts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = openScanner(main);
        // Calls the scanner's result callback by reflection with a decoded QR result, so no camera
        // is needed.
        App.call(scanner, "handleResult", new Result("KBM-7A-0701", null, null, BarcodeFormat.QR_CODE));
        AlertDialog done = waitForDialog();
        assertTrue(AppTest.texts(done.getWindow().getDecorView()).contains(string("qr_msg")));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive click posted to the main looper, so the scanner's finish
        // shows in the next assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        assertEquals("Hadir", todaysPresence(token));
    }

    @Test
    public void aFailedPostShowsTheErrorAndKeepsTheScanner() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = openScanner(main);
        Object camera = ReflectionHelpers.getField(scanner, "mScannerView");
        // Without this reset the final assertSame would pass even if the error path never set the
        // handler back.
        ReflectionHelpers.setField(camera, "mResultHandler", null); // as the scanner does on handing over a code
        // With the server down, the presence post fails and the error dialog appears instead of
        // the success message.
        server.stop();
        App.call(scanner, "handleResult", new Result("KBM-7A-0701", null, null, BarcodeFormat.QR_CODE));
        AlertDialog error = waitForDialog();
        assertTrue(AppTest.texts(error.getWindow().getDecorView()).contains("Network Error, Please Try Again"));
        assertFalse(scanner.isFinishing());
        error.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("the scanner takes the next code", scanner, ReflectionHelpers.getField(camera, "mResultHandler"));
    }

    @Test
    public void aDeniedCameraPermissionOffersTheSettings() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        shadowOf(main).clickMenuItem(app.id("qr_code"));
        Intent permission = AppTest.waitForStarted(main);
        // Dexter asks in its own screen, which the app's (merged) manifest must declare.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(permission, 0));
        Activity dexter = AppTest.launch(permission);
        // The request code Dexter used is read back so that the simulated denial reaches its
        // pending request.
        int request = shadowOf(dexter).getLastRequestedPermission().requestCode;
        dexter.onRequestPermissionsResult(request, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog settings = waitForDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppTest.waitForStarted(main).getAction());
    }

    @Test
    public void theQrMenuIsHiddenForParents() {
        Activity main = AppTest.loginAs(app, "ortu", "ortu123");
        Menu menu = new RoboMenu(main);
        // RoboMenu lets onCreateOptionsMenu run outside a real action bar so its items can be
        // inspected; findItem gives null for an item that was removed or never added.
        main.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(app.id("qr_code")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStudentsQrScreenShowsTheStoredId() throws Exception {
        Activity main = AppTest.loginAs(app, "siswa", "siswa123");
        // Stored after login but before the menu tap, so the QR screen finds 4711 when it starts.
        Hawk.put("id_qr_code", 4711);
        shadowOf(main).clickMenuItem(app.id("qr_code"));
        Activity card = AppTest.launch(AppTest.waitForStarted(main));
        assertEquals(app.pkg + ".ui.activityQrCode.ImageQrCodeActivity", card.getComponentName().getClassName());
        ImageView image = app.view(card, "imageQrCode");
        // The test polls because the image may not be set yet when the activity is launched;
        // decoding a null drawable would throw.
        AppTest.waitUntil("the QR image", () -> image.getDrawable() != null);
        assertEquals("4711", decode(image.getDrawable()));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Taps the QR menu; with the camera permission granted, Dexter opens the scanner at once. */
    private Activity openScanner(Activity main) {
        shadowOf(main).clickMenuItem(app.id("qr_code"));
        Activity scanner = AppTest.launch(AppTest.waitForStarted(main));
        assertEquals(app.pkg + ".ui.activityQrCode.QrCodeActivity", scanner.getComponentName().getClassName());
        return scanner;
    }

    /**
     * Looks the resource up by name in the app's package; an unknown name gives id 0, and
     * getString then throws Resources.NotFoundException.
     */
    private String string(String name) {
        return RuntimeEnvironment.getApplication().getString(
                RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "string", app.pkg));
    }

    /** The app's next message dialog (not the progress dialog shown while posting). */
    private static AlertDialog waitForDialog() {
        // The instanceof check skips the progress dialog, which is not a support AlertDialog, and
        // isShowing skips one already dismissed.
        AppTest.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The label of today's (the last) entry of the server's guru/presence/today. */
    private String todaysPresence(String token) {
        try {
            JsonArray week = ProfileTests.api(server, "guru/presence/today", token).getAsJsonArray("data");
            // The last element is taken as today, so a five-entry array gives index 4; an empty
            // data array would throw IndexOutOfBoundsException.
            return week.get(week.size() - 1).getAsJsonObject().getAsJsonObject("status").get("label").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the QR code drawn by the drawable. */
    private static String decode(Drawable drawable) throws Exception {
        // Renders at the drawable's intrinsic size; a drawable without one reports -1, and
        // createBitmap would then throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the ARGB pixels into black and white for the reader; when no QR
        // code is found, decode throws NotFoundException and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
