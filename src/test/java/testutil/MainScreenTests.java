/*
 * Exercises the main screen as different users through the inherited app and server. A test logs
 * in, finds views by resource name and waits on asynchronous UI changes with AppTest.waitUntil. It
 * checks the drawer header, the child list in the header, the role bottom sheet and the toolbar
 * menu items. It also checks that each screen's presenter detaches when its fragment or activity
 * goes away. Private helpers post to the server's API directly (login, then profile-update) to set
 * up state the UI alone cannot, and read views by id through app.view.
 */
package testutil;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Main screen: drawer header, child switch, role switch, drawer navigation; a subclass per app. */
public abstract class MainScreenTests extends ServerTests {
    protected MainScreenTests(String pkg) {
        super(pkg);
    }

    @Test
    public void parentSwitchesToSecondChildAndHomeShowsIt() {
        Activity main = AppTest.loginAs(app, "ortu", "ortu123");
        View header = ((NavigationView) app.view(main, "nav_view")).getHeaderView(0);
        assertEquals("Siti Aminah", text(header, "textName"));
        assertEquals("ortu", text(header, "textEmail"));
        // A parent has one role and no QR entry, so neither item is visible in the toolbar menu.
        assertFalse("no QR item for a parent", has(main, "qr_code"));
        assertFalse("no role item for one role", has(main, "role"));
        waitForHome(main, "Andi Pratama");

        // The header's own RecyclerView lists the parent's children, and the test waits until both
        // rows are laid out before clicking one.
        RecyclerView children = app.view(header, "rvContent");
        AppTest.waitUntil("two children in the header", () -> children.getChildCount() == 2);
        drawer(main).openDrawer(GravityCompat.START);
        // Opening the drawer first lets the test check afterwards that choosing a child closes it
        // again.
        children.getChildAt(1).performClick();

        // The chosen child's id is stored in Hawk; tapping the second row stores 13.
        assertEquals(Integer.valueOf(13), Hawk.get("id_child"));
        AppTest.waitUntil("the snackbar", () -> AppTest.texts(app.view(main, "coordinator"))
                .contains("Change siswa to : Rina Pratama"));
        waitForHome(main, "Rina Pratama");
        assertEquals("2301001", text(app.content(main).getView(), "textNip"));
        // The done mark follows the selection, so it moves from row 0 to row 1.
        assertEquals(View.GONE, app.view(children.getChildAt(0), "imgDone").getVisibility());
        assertEquals(View.VISIBLE, app.view(children.getChildAt(1), "imgDone").getVisibility());
        assertFalse(drawer(main).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void twoRoleUserSwitchesRoleAndMenuAndHomeFollow() {
        Activity main = AppTest.loginAs(app, "guruortu", "guruortu123");
        waitForHome(main, "Dewi Lestari");
        // As a teacher (the first role), the QR item and the attendance card are present.
        assertTrue(has(main, "qr_code"));
        View home = app.content(main).getView();
        assertEquals(View.VISIBLE, app.view(home, "cardAbsen").getVisibility());

        toolbar(main).getMenu().performIdentifierAction(app.id("role"), 0);
        // Tapping the role item opens a bottom sheet, which is found among the shown dialogs
        // because it has no reference of its own.
        Dialog sheet = roleSheet();
        RecyclerView roles = app.view(sheet.getWindow().getDecorView(), "rvContent");
        AppTest.waitUntil("the roles", () -> roles.getChildCount() == 2);
        assertEquals("guru", text(roles.getChildAt(0), "textRole"));
        assertEquals("orangtua-wali", text(roles.getChildAt(1), "textRole"));
        assertEquals(View.VISIBLE, app.view(roles.getChildAt(0), "imageDone").getVisibility());
        roles.getChildAt(1).performClick();
        // The tap stores the new role at once, while the sheet's check mark is redrawn later,
        // hence the wait that follows.
        assertEquals("orangtua-wali", Hawk.get("status"));
        AppTest.waitUntil("the mark on the tapped role", () ->
                app.view(roles.getChildAt(1), "imageDone").getVisibility() == View.VISIBLE
                        && app.view(roles.getChildAt(0), "imageDone").getVisibility() == View.INVISIBLE);
        // Only the sheet's action button applies the role: it closes the sheet, and the menu and
        // Home then follow the stored role.
        sheet.findViewById(app.id("btnAction")).performClick();

        assertFalse(sheet.isShowing());
        AppTest.waitUntil("the QR item to go", () -> !has(main, "qr_code"));
        assertTrue(has(main, "role"));
        waitForHome(main, "Sekar Lestari");
        // Home's text and cards change with the role; this one drops the attendance card.
        assertEquals("Tunggakan Pembayaran", text(home, "textPoint"));
        assertEquals(View.GONE, app.view(home, "cardAbsen").getVisibility());
    }

    @Test
    public void drawerItemsOpenTheirFragments() {
        Activity main = AppTest.loginAs(app, "siswa", "siswa123");
        assertTrue("QR item for a student", has(main, "qr_code"));
        // Pairs of drawer item id and the fragment expected afterwards. Help, contact and website
        // keep Home in place. Profile and questionnaire repeat, so each is reached from a
        // different fragment.
        String[][] items = {{"nav_profile", "ProfileFragment"}, {"nav_help", "HomeFragment"},
                {"nav_kuisioner", "KuisionerFragment"}, {"nav_kontak", "HomeFragment"},
                {"nav_profile", "ProfileFragment"}, {"nav_website", "HomeFragment"},
                {"nav_kuisioner", "KuisionerFragment"}, {"nav_home", "HomeFragment"}};
        for (String[] item : items) {
            drawer(main).openDrawer(GravityCompat.START);
            ((NavigationView) app.view(main, "nav_view")).getMenu().performIdentifierAction(app.id(item[0]), 0);
            AppTest.waitUntil(item[0], () -> app.content(main).getClass().getSimpleName().equals(item[1]));
            // Each drawer selection must also close the drawer.
            assertFalse(drawer(main).isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void headerKeepsCachedChildrenWhenTheServerIsGone() {
        AppTest.loginAs(app, "ortu", "ortu123");
        // With the server stopped, a relaunched MainActivity can fill the header and the child
        // list only from data saved during the earlier login.
        server.stop();
        Activity main = AppTest.launch(app.intent("ui.main.MainActivity"));
        View header = ((NavigationView) app.view(main, "nav_view")).getHeaderView(0);
        assertEquals("Siti Aminah", text(header, "textName"));
        RecyclerView children = app.view(header, "rvContent");
        AppTest.waitUntil("the cached children", () -> children.getChildCount() == 2);
        assertEquals(View.VISIBLE, app.view(children.getChildAt(0), "imgDone").getVisibility());
        server = AppTest.startServer(); // for stopServer
    }

    @Test
    public void headerShowsTheProfilePhoto() throws IOException {
        // The photo is uploaded through the API before the app logs in, so the header receives it
        // in the login data.
        givePhoto("kepsek", "kepsek123");
        Activity main = AppTest.loginAs(app, "kepsek", "kepsek123");
        ImageView photo = app.view(((NavigationView) app.view(main, "nav_view")).getHeaderView(0), "imageView");
        // The drawable of the placeholder resource gives a ConstantState to compare with; the wait
        // ends once the header image holds a different drawable.
        Drawable.ConstantState placeholder = main.getResources().getDrawable(
                main.getResources().getIdentifier("image_profile", "mipmap", app.pkg)).getConstantState();
        AppTest.waitUntil("the photo", () -> photo.getDrawable() != null
                && photo.getDrawable().getConstantState() != placeholder);
    }

    @Test
    public void aChildWithoutAPhotoShowsThePlaceholderInARowThatShowedAPhoto() {
        Activity main = AppTest.loginAs(app, "ortu", "ortu123");
        RecyclerView children = app.view(((NavigationView) app.view(main, "nav_view")).getHeaderView(0), "rvContent");
        AppTest.waitUntil("the children", () -> children.getChildCount() == 2);
        RecyclerView.ViewHolder holder = children.findViewHolderForAdapterPosition(0);
        ImageView photo = app.view(holder.itemView, "imageProfile");
        // The placeholder is read from the row before any photo loads, so it is the one the row
        // shows for a child without a photo.
        Drawable.ConstantState placeholder = photo.getDrawable().getConstantState();
        Class<?> child = app.cls("data.model.Child");
        // Binds the same holder again by reflection, first with a child whose photo URL points at
        // an image from the server. This mimics a recycled row that once showed a photo.
        App.call(holder, "bind", new Gson().fromJson("{\"id\":1,\"name\":\"Andi Pratama\",\"photo\":\""
                + server.chartUrl() + "?chs=64x64&cht=qr&chl=andi\"}", child));
        AppTest.waitUntil("the photo", () -> photo.getDrawable() != null
                && photo.getDrawable().getConstantState() != placeholder);
        // Binding a child without a photo into that row must bring back the exact placeholder
        // state, not leave the earlier photo.
        App.call(holder, "bind", new Gson().fromJson("{\"id\":2,\"name\":\"Rina Pratama\"}", child));
        assertSame(placeholder, photo.getDrawable().getConstantState());
    }

    @Test
    public void leavingAScreenReleasesItsPresenter() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        // The camera permission is granted before any screen below is created, so every screen
        // starts with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationView nav = app.view(main, "nav_view");
        // The Home presenter is captured while Home shows, so that after switching away it can be
        // asked whether it still holds its view.
        Object home = App.call(app.content(main), "getHomePresenter");
        nav.getMenu().performIdentifierAction(app.id("nav_profile"), 0);
        AppTest.waitUntil("the profile", () -> app.content(main).getClass().getSimpleName().equals("ProfileFragment"));
        assertFalse("home", (Boolean) App.call(home, "isViewAttached"));
        Object profile = App.call(app.content(main), "getProfilePresenter");
        nav.getMenu().performIdentifierAction(app.id("nav_home"), 0);
        AppTest.waitUntil("home again", () -> app.content(main).getClass().getSimpleName().equals("HomeFragment"));
        assertFalse("profile", (Boolean) App.call(profile, "isViewAttached"));

        // Pairs of activity class and the getter of its presenter; the perizinan activities both
        // use getPerizinanPresenter.
        String[][] screens = {{"ui.main.MainActivity", "getMainPresenter"},
                {"ui.authentication.LoginActivity", "getLoginPresenter"},
                {"ui.activityJadwal.JadwalActivity", "getJadwalPresenter"},
                {"ui.activityInformasi.ListInformationActivity", "getInformationPresenter"},
                {"ui.activityQrCode.QrCodeActivity", "getQrCodePresenter"},
                {"ui.activityPerizinan.HistoryPerizinanActivity", "getPerizinanPresenter"},
                {"ui.activityPerizinan.PerizinanActivity", "getPerizinanPresenter"}};
        for (String[] screen : screens) {
            // setup() runs create, start and resume, so the presenter must be attached before the
            // teardown.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    app.cls(screen[0]).asSubclass(Activity.class), app.intent(screen[0])).setup();
            Object presenter = App.call(controller.get(), screen[1]);
            assertTrue(screen[0], (Boolean) App.call(presenter, "isViewAttached"));
            // Driving the controller through pause, stop and destroy runs the full teardown, after
            // which the presenter must report no view.
            controller.pause().stop().destroy();
            assertFalse(screen[0], (Boolean) App.call(presenter, "isViewAttached"));
        }
    }

    /** Gives the user a profile photo through the server's API (login, then profile-update). */
    private void givePhoto(String username, String password) throws IOException {
        // Logs in through the form-encoded endpoint and takes the token from data.token in the
        // JSON reply; reading the input stream is what sends the request.
        HttpURLConnection login = post("login", "application/x-www-form-urlencoded");
        login.getOutputStream().write(("username=" + username + "&password=" + password).getBytes(UTF_8));
        String token = new JsonParser().parse(new String(login.getInputStream().readAllBytes(), UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        byte[] png;
        // The photo bytes come from the server's chart URL, so the upload carries a real image.
        try (InputStream in = new URL(server.chartUrl() + "?chs=64x64&cht=qr&chl=photo").openStream()) {
            png = in.readAllBytes();
        }
        // The boundary named in Content-Type must match the --XyZ markers written in the body. The
        // closing marker with the trailing dashes ends the multipart body.
        HttpURLConnection update = post("profile-update", "multipart/form-data; boundary=XyZ");
        update.setRequestProperty("Authorization", "Bearer " + token);
        OutputStream out = update.getOutputStream();
        out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"me.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(UTF_8));
        out.write(png);
        out.write("\r\n--XyZ--\r\n".getBytes(UTF_8));
        // Asking for the response code sends the upload; anything but 200 fails the test here.
        assertEquals(200, update.getResponseCode());
    }

    private HttpURLConnection post(String path, String type) throws IOException {
        // All API posts share these headers; the caller writes the body and reads the reply.
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Accept", "application/json");
        c.setRequestProperty("Content-Type", type);
        return c;
    }

    private void waitForHome(Activity main, String name) {
        // Home counts as shown once its textName equals the expected name, which also covers
        // waiting for the fragment to change.
        AppTest.waitUntil("Home showing " + name, () -> name.equals(text(app.content(main).getView(), "textName")));
    }

    private String text(View parent, String id) {
        // String.valueOf keeps a null text from throwing; it compares as the string "null".
        return String.valueOf(((TextView) app.view(parent, id)).getText());
    }

    private DrawerLayout drawer(Activity main) {
        return app.view(main, "drawer_layout");
    }

    private Toolbar toolbar(Activity main) {
        return app.view(main, "toolbar");
    }

    /** Whether the options menu (in the toolbar) holds the item. */
    private boolean has(Activity main, String item) {
        Menu menu = toolbar(main).getMenu();
        // An item may exist yet be hidden, so both presence and visibility are required.
        return menu.findItem(app.id(item)) != null && menu.findItem(app.id(item)).isVisible();
    }

    private static Dialog roleSheet() {
        // Dialogs are searched from the newest back, so a sheet opened later wins over earlier
        // dialogs that have since closed.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof BottomSheetDialog && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        // Reached only when no BottomSheetDialog is still showing.
        throw new AssertionError("no bottom sheet shown");
    }
}
