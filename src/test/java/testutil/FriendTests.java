/*
 * Drives the friend list screen against the stub school server. Each test logs in and taps a Home
 * menu entry through open, waits for the list to fill, then reads rows through row and rowOf. The
 * paging tests rely on the screen showing ten rows per page and posting its load-more with a
 * delay, which scrollToEnd advances the main looper past. The offline test depends on order: a
 * first visit must load and cache the list before server.stop, so that the relaunch can show
 * cached rows while the error dialog appears.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Teacher and classmate directory: the same for each app; a subclass per app names the package. */
public abstract class FriendTests extends ServerTests {
    /**
     * The package goes to ServerTests unchanged; open later compares app.pkg plus the activity
     * path with the started intent's class name.
     */
    protected FriendTests(String pkg) {
        super(pkg);
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPageOfTeachers() {
        Activity friends = open("siswa", "siswa123", "Guru");
        RecyclerView list = app.view(friends, "rvContent");
        // The wait polls because the count changes only after the request answers.
        AppTest.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("Budi Santoso", "197801012005011001", "Guru"), row(list, 0));
        scrollToEnd(list);
        // A count of exactly 12 shows that page two added the remaining 2 rows after the first 10,
        // and nothing more.
        AppTest.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        // Row 11 is off screen after the load, so the list is scrolled and rowOf is polled until a
        // holder is bound; row would throw instead.
        list.scrollToPosition(11);
        AppTest.waitUntil("the last teacher shown", () -> rowOf(list, 11) != null);
        assertEquals(Arrays.asList("Slamet Riyadi", "197511112000031012", "Guru"), rowOf(list, 11));
    }

    @Test
    public void classmatesListShowsTheSeededClassmates() {
        Activity friends = open("siswa", "siswa123", "Teman");
        RecyclerView list = app.view(friends, "rvContent");
        AppTest.waitUntil("the classmates", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("Bunga Citra", "2401002", "Kelas : VII A"), row(list, 0));
        assertEquals(View.GONE, app.view(friends, "layoutNoData").getVisibility());
    }

    @Test
    public void pullToRefreshStartsAgainFromPageOne() {
        Activity friends = open("siswa", "siswa123", "Guru");
        RecyclerView list = app.view(friends, "rvContent");
        AppTest.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        AppTest.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        // onRefresh is invoked reflectively, as the swipe gesture would call it. The count falling
        // back to 10 shows the old pages were cleared, not appended to.
        App.call(friends, "onRefresh");
        AppTest.waitUntil("page one again", () -> list.getAdapter().getItemCount() == 10);
        // Reaching 12 again on a second scroll shows the page counter was reset to one along with
        // the data.
        scrollToEnd(list);
        AppTest.waitUntil("page two again", () -> list.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, app.view(friends, "layoutNoData").getVisibility());
    }

    @Test
    public void cachedFirstPageShowsWhenTheServerIsDown() {
        Activity first = open("siswa", "siswa123", "Teman");
        RecyclerView firstList = app.view(first, "rvContent");
        AppTest.waitUntil("the classmates", () -> firstList.getAdapter().getItemCount() == 10);
        // The server is stopped only after the first visit has finished loading, so a cached first
        // page exists for the relaunch.
        server.stop();
        // Launches the screen directly with the same status extra the Teman menu entry passes.
        Activity again = AppTest.launch(app.intent("ui.activityFriendTeach.FriendActivity").putExtra("status", "Teman"));
        RecyclerView list = app.view(again, "rvContent");
        // This is checked without waiting, so the ten rows must already be in the adapter when
        // launch returns.
        assertEquals(10, list.getAdapter().getItemCount());
        AppTest.waitUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Network Error, Please Try Again"));
        assertEquals(Arrays.asList("Bunga Citra", "2401002", "Kelas : VII A"), row(list, 0));
    }

    @Test
    public void infoMenuItemShowsTheInfoDialog() {
        Activity friends = open("siswa", "siswa123", "Teman");
        // clickMenuItem goes through the activity's options-menu handling, so the id must match
        // the menu item named info.
        shadowOf(friends).clickMenuItem(app.id("info"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping btnClose must dismiss the same dialog instance that getLatestDialog returned.
        dialog.findViewById(app.id("btnClose")).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachTeacherKeepsItsOwnPresenceColourAndOneWithoutIsStillListed() {
        Activity friends = open("siswa", "siswa123", "Guru");
        RecyclerView list = app.view(friends, "rvContent");
        AppTest.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // bind feeds hand-written DataGuru JSON through the list's adapter, so each row's colour
        // comes from its own hexColor. A six-digit hex string parses to an opaque colour, so
        // #4CAF50 is expected as 0xFF4CAF50.
        List<View> rows = AppTest.bind(app, list, "data.model.other.DataGuru",
                "{\"name\":\"Guru Hadir\",\"presenceGuru\":{\"label\":\"Hadir\",\"hexColor\":\"#4CAF50\"}}",
                "{\"name\":\"Guru Izin\",\"presenceGuru\":{\"label\":\"Izin\",\"hexColor\":\"#2196F3\"}}");
        assertEquals(0xFF4CAF50, AppTest.colour(app.view(rows.get(0), "bgStatus")));
        assertEquals(0xFF2196F3, AppTest.colour(app.view(rows.get(1), "bgStatus")));
        // A teacher with no presenceGuru object must still bind and show its name.
        View plain = AppTest.bind(app, list, "data.model.other.DataGuru", "{\"name\":\"Guru Baru\"}").get(0);
        assertEquals("Guru Baru", ((TextView) app.view(plain, "textName")).getText().toString());
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Logs in, taps the Home menu entry named entry and opens the screen it starts. */
    private Activity open(String username, String password, String entry) {
        // loginAs returns the main activity; the rvContent of its content fragment is the Home
        // menu.
        Activity main = AppTest.loginAs(app, username, password);
        RecyclerView menu = app.view(app.content(main).getView(), "rvContent");
        // The menu rows exist only after the adapter lays them out, so without this wait the loop
        // below would see none.
        AppTest.waitUntil("the menu", () -> menu.getChildCount() > 0);
        // Only attached children are checked, so the entry must be among the rows already laid
        // out.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (entry.equals(((TextView) app.view(menu.getChildAt(i), "textMenu")).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        // Under Robolectric the tap only records an intent. The intent is checked to target
        // FriendActivity and then launched explicitly.
        Intent next = AppTest.waitForStarted(main);
        assertEquals(app.pkg + ".ui.activityFriendTeach.FriendActivity", next.getComponent().getClassName());
        return AppTest.launch(next);
    }

    /** Scrolls to the last row and lets the load-more (posted 200 ms later) start. */
    private static void scrollToEnd(RecyclerView list) {
        // Jumping to the last index triggers the list's end-of-scroll check; with 10 rows that is
        // position 9.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 300 ms covers the 200 ms post, so the load-more has started when this returns. Callers
        // still wait for the count to change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Name, number and status line of the shown row at adapter position i. */
    private List<String> row(RecyclerView list, int i) {
        // Unlike rowOf, a missing holder fails the test here, so this is used only for rows known
        // to be on screen.
        List<String> row = rowOf(list, i);
        if (row == null) {
            throw new AssertionError("row " + i + " is not shown");
        }
        return row;
    }

    private List<String> rowOf(RecyclerView list, int i) {
        // The holder is null while the position is not bound, for example after it is scrolled
        // away; callers that poll rely on that null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            return null;
        }
        List<String> out = new ArrayList<>();
        // Tests compare against these three texts in this order: the name, the number, then the
        // status line, such as Guru or Kelas : VII A.
        for (String id : new String[] {"textName", "textNo", "textStatus"}) {
            out.add(((TextView) app.view(holder.itemView, id)).getText().toString());
        }
        return out;
    }
}
