/*
 * Checks the Home fragment for each role against the stub server. Each test logs in as a seeded
 * user, takes the fragment's root view through home, and waits for the header, presence dots or
 * menu to fill before asserting. The expected presence dots run from Monday through today, so the
 * counts depend on the day the test runs. Other helpers read texts from the dots and the menu,
 * look up the presence the app cached in Realm, collect the texts of popup windows, and post to
 * the API with the stored login token so that a refresh has new data to show.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Home dashboard: the same for each app; a subclass per app names the package. */
public abstract class HomeTests extends ServerTests {
    /**
     * Index 0 is Monday because getDayOfWeek().getValue() returns 1 for Monday. On a Wednesday
     * (3), subList(0, 3) gives Senin, Selasa, Rabu.
     */
    private static final List<String> DAYS =
            Arrays.asList("Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu");

    protected HomeTests(String pkg) {
        super(pkg);
    }

    @Test
    public void guruHomeShowsPresenceDotsAndItsCardsOpenKbmAndPermits() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        View home = home(main);
        RecyclerView dots = app.view(home, "rvStatus");
        // There is one dot per day so far this week, so all seven are expected on a Sunday (7).
        int today = LocalDate.now().getDayOfWeek().getValue();
        AppTest.waitUntil("the presence dots", () -> dots.getChildCount() == today);
        assertEquals(DAYS.subList(0, today), titles(dots));
        // The last dot is today's, and before any confirmation its popup reads Belum Absen.
        app.view(dots.getChildAt(today - 1), "dot").performClick();
        assertTrue(popupTexts().contains("Belum Absen"));
        // The header fills from its own request, so the wait is on the number before the name is
        // compared.
        AppTest.waitUntil("the header", () -> "197801012005011001".equals(text(home, "textNip")));
        assertEquals("Budi Santoso", text(home, "textName"));
        // Each card's recorded intent is read before the next tap, so each assertion sees its own
        // card's target.
        app.view(home, "cardAbsen").performClick();
        assertEquals(app.pkg + ".ui.activityKbm.KbmActivity",
                AppTest.waitForStarted(main).getComponent().getClassName());
        app.view(home, "cardPerizinan").performClick();
        assertEquals(app.pkg + ".ui.activityPerizinan.HistoryPerizinanActivity",
                AppTest.waitForStarted(main).getComponent().getClassName());
    }

    @Test
    public void siswaHomeHidesKbmAndPermitCards() {
        Activity main = AppTest.loginAs(app, "siswa", "siswa123");
        View home = home(main);
        AppTest.waitUntil("the header", () -> "2401001".equals(text(home, "textNip")));
        assertEquals("Andi Pratama", text(home, "textName"));
        // A student sees the status and point cards but neither the KBM card nor the permit card.
        assertEquals(View.GONE, app.view(home, "cardAbsen").getVisibility());
        assertEquals(View.GONE, app.view(home, "cardPerizinan").getVisibility());
        assertEquals(View.VISIBLE, app.view(home, "cardStatus").getVisibility());
        assertEquals("Point", text(home, "textPoint"));
    }

    @Test
    public void parentHeaderShowsTheSelectedChild() {
        Activity main = AppTest.loginAs(app, "ortu", "ortu123");
        View home = home(main);
        // A parent's header shows the first child until another child is picked in the drawer.
        AppTest.waitUntil("the first child", () -> "2401001".equals(text(home, "textNip")));
        assertEquals("Andi Pratama", text(home, "textName"));
        assertEquals("Tunggakan Pembayaran", text(home, "textPoint"));
        assertEquals(View.GONE, app.view(home, "cardAbsen").getVisibility());
        // The children list lives in the drawer's header view, not in the Home fragment, and is
        // found there by the same rvContent id.
        RecyclerView children = app.view(((NavigationView) app.view(main, "nav_view")).getHeaderView(0), "rvContent");
        AppTest.waitUntil("the children in the drawer", () -> children.getChildCount() == 2);
        // Tapping the second child must switch the Home header to that child's number and name.
        children.getChildAt(1).performClick();
        AppTest.waitUntil("the second child", () -> "2301001".equals(text(home, "textNip")));
        assertEquals("Rina Pratama", text(home, "textName"));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        Activity main = AppTest.loginAs(app, "siswa", "siswa123");
        View home = home(main);
        RecyclerView menu = app.view(home, "rvContent");
        // A student's menu holds eight entries; only the first four are checked by title and
        // tapped.
        AppTest.waitUntil("the menu", () -> menu.getChildCount() == 8);
        assertEquals(Arrays.asList("Jadwal", "Guru", "Teman", "Informasi"), menuTitles(menu).subList(0, 4));
        List<String> opened = new ArrayList<>();
        // getNextStartedActivity consumes the recorded intent, so each tap's result is read
        // exactly once. A null result means the tap started nothing, which is what the Informasi
        // entry is expected to do.
        for (int i = 0; i < 4; i++) {
            menu.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // Each intent is reduced to its short class name and status extra, so the two
            // FriendActivity entries are told apart by Guru and Teman. A missing extra shows up as
            // the text null.
            opened.add(next == null ? null : next.getComponent().getShortClassName() + " " + next.getStringExtra("status"));
        }
        assertEquals(Arrays.asList(".ui.activityJadwal.JadwalActivity null",
                ".ui.activityFriendTeach.FriendActivity Guru", ".ui.activityFriendTeach.FriendActivity Teman", null),
                opened);
        RecyclerView more = app.view(home, "rvMore");
        List<String> sources = new ArrayList<>();
        // Rows of rvMore may be off screen, so shown scrolls each one into view before it is
        // tapped. Every entry opens the same list screen with a different status.
        for (int i = 0; i < more.getAdapter().getItemCount(); i++) {
            shown(more, i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(app.pkg + ".ui.activityInformasi.ListInformationActivity", next.getComponent().getClassName());
            sources.add(next.getStringExtra("status"));
        }
        assertEquals(Arrays.asList("Province", "Kabupaten", "Sekolah", "Pendidikan"), sources);
    }

    @Test
    public void kepsekHomeHasTwelveEntriesNoPresenceAndOnlyJadwalOpens() {
        Activity main = AppTest.loginAs(app, "kepsek", "kepsek123");
        View home = home(main);
        RecyclerView menu = app.view(home, "rvContent");
        // The principal's menu has twelve entries. Its second entry is titled differently from the
        // student's Guru entry and starts nothing when tapped.
        AppTest.waitUntil("the menu", () -> menu.getChildCount() == 12);
        assertEquals(View.GONE, app.view(home, "cardStatus").getVisibility());
        assertEquals(View.GONE, app.view(home, "cardPoint").getVisibility());
        assertEquals(View.VISIBLE, app.view(home, "cardAbsen").getVisibility());
        assertEquals("Guru & Struktural", menuTitles(menu).get(1));
        menu.getChildAt(1).performClick();
        // The null result shows that the Guru & Struktural entry started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        menu.getChildAt(0).performClick();
        assertEquals(app.pkg + ".ui.activityJadwal.JadwalActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppTest.waitUntil("the header", () -> "196905051994031001".equals(text(home, "textNip")));
        // The header is checked first so the fragment has loaded; the dots adapter must still be
        // empty for this role.
        assertTrue(((RecyclerView) app.view(home, "rvStatus")).getAdapter().getItemCount() == 0);
    }

    @Test
    public void pullToRefreshReloadsTodaysPresence() throws IOException {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        View home = home(main);
        RecyclerView dots = app.view(home, "rvStatus");
        int today = LocalDate.now().getDayOfWeek().getValue();
        AppTest.waitUntil("the presence dots", () -> dots.getChildCount() == today);
        // Confirms the teacher's presence on the server with the login token, so the refresh that
        // follows has a new status to fetch.
        post("guru/kbm/confirm/kehadiran-guru?id=1");
        // onRefresh is called reflectively on the Home fragment. The wait then reads the Realm
        // cache rather than the view, and the popup check confirms the view caught up.
        App.call(app.content(main), "onRefresh");
        AppTest.waitUntil("today's presence", () -> "Hadir".equals(todaysLabel()));
        app.view(dots.getChildAt(today - 1), "dot").performClick();
        assertTrue(popupTexts().contains("Hadir"));
    }

    @Test
    public void cachedPresenceShowsWhenTheServerIsDown() {
        AppTest.loginAs(app, "guru", "guru123");
        int today = LocalDate.now().getDayOfWeek().getValue();
        // Waiting until Realm holds today's entry ensures the relaunch after the server stops has
        // cached presence to show.
        AppTest.waitUntil("the cached presence", () -> todaysLabel() != null);
        server.stop();
        // A fresh MainActivity started offline must still draw the dots from the cache while it
        // shows the network error dialog.
        Activity main = AppTest.launch(app.intent("ui.main.MainActivity"));
        RecyclerView dots = app.view(home(main), "rvStatus");
        AppTest.waitUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Network Error, Please Try Again"));
        assertEquals(DAYS.subList(0, today), titles(dots));
    }

    @Test
    public void eachDotKeepsItsOwnColourAndOneWithoutAColourStillShows() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        RecyclerView dots = app.view(home(main), "rvStatus");
        AppTest.waitUntil("the presence dots", () -> dots.getChildCount() > 0);
        // bind pushes hand-built ResponsePresence JSON through the dots adapter, so each dot's
        // colour comes from its own hexColor. Six-digit colours are compared with a 0xFF alpha.
        List<View> rows = AppTest.bind(app, dots, "data.model.jadwal.presence.ResponsePresence",
                "{\"title\":\"Senin\",\"status\":{\"label\":\"Hadir\",\"hexColor\":\"#4CAF50\"}}",
                "{\"title\":\"Selasa\",\"status\":{\"label\":\"Izin\",\"hexColor\":\"#2196F3\"}}");
        assertEquals(0xFF4CAF50, AppTest.colour(app.view(rows.get(0), "dot")));
        assertEquals(0xFF2196F3, AppTest.colour(app.view(rows.get(1), "dot")));
        // An entry with no status object must still bind and show its title.
        View plain = AppTest.bind(app, dots, "data.model.jadwal.presence.ResponsePresence", "{\"title\":\"Rabu\"}").get(0);
        assertEquals("Rabu", text(plain, "textStatus"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private View home(Activity main) {
        Fragment fragment = app.content(main);
        // Fails early if the main activity's content is not the Home fragment.
        assertEquals("HomeFragment", fragment.getClass().getSimpleName());
        return fragment.getView();
    }

    /** The row at adapter position i, scrolled into view. */
    private static View shown(RecyclerView list, int i) {
        // scrollToPosition only requests a layout, so the holder is polled until it is bound
        // before its view is returned.
        list.scrollToPosition(i);
        AppTest.waitUntil("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(View parent, String id) {
        // String.valueOf turns a null text into the string null instead of throwing, so waits that
        // compare it simply keep polling.
        return String.valueOf(((TextView) app.view(parent, id)).getText());
    }

    private List<String> titles(RecyclerView dots) {
        List<String> out = new ArrayList<>();
        // Reads the attached children in layout order, which the assertions take to be the day
        // order.
        for (int i = 0; i < dots.getChildCount(); i++) {
            out.add(text(dots.getChildAt(i), "textStatus"));
        }
        return out;
    }

    private List<String> menuTitles(RecyclerView menu) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            out.add(text(menu.getChildAt(i), "textMenu"));
        }
        return out;
    }

    /** Today's presence label as the app cached it in Realm, or null. */
    private String todaysLabel() {
        // Maps today to its day title with the same Monday-first index as DAYS, then searches the
        // cached rows for that title.
        String today = DAYS.get(LocalDate.now().getDayOfWeek().getValue() - 1);
        // The model class is loaded from the app by name and narrowed to RealmObject so the Realm
        // query can be typed.
        for (Object p : io.realm.Realm.getDefaultInstance()
                .where(app.cls("data.model.jadwal.presence.ResponsePresence").asSubclass(io.realm.RealmObject.class))
                .findAll()) {
            if (today.equals(App.call(p, "getTitle"))) {
                // Returns the label of the first row whose title matches; the method returns null
                // when no row has today's title.
                return (String) App.call(App.call(p, "getStatus"), "getLabel");
            }
        }
        return null;
    }

    /** The texts of every window shown above the activities (popup menus). */
    private static List<String> popupTexts() {
        // Idling first lets a popup posted by the dot click attach before the windows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // WindowManagerGlobal keeps the root view of every attached window in mViews, so popup
        // menus, which are not dialogs, are found there. The class is reached through reflection.
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(HomeTests.class.getClassLoader(), "android.view.WindowManagerGlobal"),
                "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        List<String> out = new ArrayList<>();
        for (View root : roots) {
            out.addAll(AppTest.texts(root));
        }
        return out;
    }

    /** POSTs to the school API as the logged-in user. */
    private void post(String path) throws IOException {
        // The token saved at login, read through Hawk, makes the call as the same user; any status
        // other than 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + Hawk.get("token"));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
