/*
 * Robolectric tests of the timetable screen, run against the local API server from ServerTests,
 * for one app package per subclass. Each test logs in as a role, opens the screen from Home, picks
 * a weekday on the calendar and compares the list rows with rows built from the server's JSON or
 * with fixed seeded lessons. The static helpers below are shared with KbmTests: openFromHome finds
 * and taps a clickable view by its text, rows forces a layout of rvContent and reads each child's
 * texts, waitForRows polls until they match, and pickDay finds the calendar's day cell by
 * reflection. Expected days are chosen so they never fall on today, since that day is already
 * selected.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.realm.Realm;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.ApiServer;

/** Timetable: the same for each app; a subclass per app names the package. */
public abstract class JadwalTests extends ServerTests {
    /** Calendar.DAY_OF_WEEK (1 = Sunday) to the Indonesian day name the API takes. */
    static final String[] HARI = {"", "Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};

    protected JadwalTests(String pkg) {
        // Subclasses pass the app's package so that ServerTests can resolve views and classes of
        // that app.
        super(pkg);
    }

    @Test
    public void siswaSeesTheLessonsOfTheChosenDay() {
        Activity jadwal = openFromHome(app, AppTest.loginAs(app, "siswa", "siswa123"), "Jadwal");
        MaterialCalendarView calendar = app.view(jadwal, "calenderView");
        // The screen opens with today already selected.
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        // Today's rows come from the server rather than a fixed list because the weekday changes
        // from run to run; HARI is indexed by DAY_OF_WEEK, so Monday (2) asks for "Senin".
        List<List<String>> today = lessons(get(server, "siswa/jadwal-pelajaran/" + HARI[dayOfWeek(0)]));
        waitForRows(app, jadwal, today);

        // Tuesday is picked unless today is Tuesday, in which case Wednesday is, so the tap always
        // changes the selection and the rows must reload; the expected rows are the seeded class
        // VII A lessons of that day.
        int day = dayOfWeek(0) == Calendar.TUESDAY ? Calendar.WEDNESDAY : Calendar.TUESDAY;
        pickDay(calendar, day);
        waitForRows(app, jadwal, day == Calendar.TUESDAY
                ? Arrays.asList(row("Matematika", "VII A", "07:00", "08:20"),
                        row("Bahasa Inggris", "VII A", "08:20", "09:40"))
                : Arrays.asList(row("Bahasa Indonesia", "VII A", "07:00", "08:20"),
                        row("Ilmu Pengetahuan Alam", "VII A", "10:00", "11:20")));
        // With rows present, the no-data placeholder must stay hidden.
        assertFalse(app.view(jadwal, "layoutNoData").isShown());
    }

    @Test
    public void parentSeesTheSelectedChildsLessons() {
        Activity main = AppTest.loginAs(app, "ortu", "ortu123");
        // Hawk's id_child chooses whose timetable a parent sees; it is set before the screen is
        // opened.
        Hawk.put("id_child", 13);
        Activity jadwal = openFromHome(app, main, "Jadwal");
        // Monday is picked unless today is Monday, in which case Friday is, so the selection
        // always changes.
        int day = dayOfWeek(0) == Calendar.MONDAY ? Calendar.FRIDAY : Calendar.MONDAY;
        pickDay(app.view(jadwal, "calenderView"), day);
        waitForRows(app, jadwal, day == Calendar.MONDAY
                ? Arrays.asList(row("Ilmu Pengetahuan Alam", "VIII B", "07:00", "08:20"),
                        row("Matematika", "VIII B", "10:00", "11:20"))
                : Arrays.asList(row("Matematika", "VIII B", "07:00", "08:20"),
                        row("Bahasa Indonesia", "VIII B", "08:20", "09:40")));
    }

    @Test
    public void aDayWithoutLessonsShowsNoData() {
        Activity main = AppTest.loginAs(app, "ortu", "ortu123");
        Hawk.put("id_child", 13);
        Activity jadwal = openFromHome(app, main, "Jadwal");
        // Monday is loaded first so that the later switch goes from a filled list to an empty one
        // and the placeholder check sees a real change.
        pickDay(app.view(jadwal, "calenderView"), Calendar.MONDAY);
        waitForRows(app, jadwal, Arrays.asList(row("Ilmu Pengetahuan Alam", "VIII B", "07:00", "08:20"),
                row("Matematika", "VIII B", "10:00", "11:20")));
        // Wednesday has no seeded lessons for child 13.
        pickDay(app.view(jadwal, "calenderView"), Calendar.WEDNESDAY);
        View noData = app.view(jadwal, "layoutNoData");
        AppTest.waitUntil("the no-data view", noData::isShown);
        // The old Monday rows must be gone, not just hidden behind the placeholder.
        assertEquals(0, rows(app, jadwal).size());
    }

    @Test
    public void offlineTheTeachersCachedDayIsShownWithTheError() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        List<List<String>> today = lessons(get(server, "guru/jadwal-pelajaran/" + HARI[dayOfWeek(0)]));
        // An empty day would make the cache comparison prove nothing.
        assertFalse(today.isEmpty());
        // Logging in stores today's lessons in Realm; the test waits until the stored count equals
        // the server's count before taking the server away.
        AppTest.waitUntil("today's lessons stored", () -> stored(app, "data.model.jadwal.ResponseJadwal") == today.size());
        // The server is stopped before the screen opens, so its own fetch fails.
        server.stop();
        Activity jadwal = openFromHome(app, main, "Jadwal");
        // No wait here: the cached rows must already be there as soon as the screen is launched.
        assertEquals(today, rows(app, jadwal));
        waitForDialogSaying("Network Error, Please Try Again");
        // The error dialog must not clear the cached rows.
        assertEquals(today, rows(app, jadwal));
    }

    // ---- helpers shared with KbmTests ----

    /** Taps Home's menu tile or card with this text in MainActivity and starts the screen it opens. */
    static Activity openFromHome(App app, Activity main, String text) {
        // A one-element array lets the polling lambda hand the found view back out.
        View[] hit = new View[1];
        AppTest.waitUntil("Home's " + text, () -> {
            // Home's fragment or its view may not exist yet; null only means polling goes on.
            View root = app.content(main) == null ? null : app.content(main).getView();
            hit[0] = root == null ? null : clickableWithText(root, text);
            return hit[0] != null;
        });
        hit[0].performClick();
        // The tap only records an intent on main; waitForStarted returns that intent and launch
        // creates the activity from it.
        return AppTest.launch(AppTest.waitForStarted(main));
    }

    private static View clickableWithText(View view, String text) {
        // A hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return null;
        }
        // Children are searched first, depth first, so the deepest clickable match wins over a
        // clickable ancestor.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // The view itself counts only when no child matched, it has a click listener and its texts
        // include this exact string.
        if (view.hasOnClickListeners() && AppTest.texts(view).contains(text)) {
            return view;
        }
        return null;
    }

    /** The texts of each shown row of the screen's rvContent. */
    static List<List<String>> rows(App app, Activity activity) {
        RecyclerView list = app.view(activity, "rvContent");
        // Child rows exist only after a layout pass; a fixed 480 by 4000 pixel layout makes the
        // list bind every row that fits, and rows beyond that height are never read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(AppTest.texts(list.getChildAt(i)));
        }
        return out;
    }

    static void waitForRows(App app, Activity activity, List<List<String>> expected) {
        // The whole list is compared, so order, row count and every text must match.
        AppTest.waitUntil("rows " + expected, () -> expected.equals(rows(app, activity)));
    }

    static List<String> row(String subject, String className, String start, String end) {
        // A row reads as its three texts, for example ("Matematika", "Kelas : VII A", "07:00 -
        // 08:20").
        return Arrays.asList(subject, "Kelas : " + className, start + " - " + end);
    }

    /** Rows as JadwalHolder shows the lessons the API server returns. */
    static List<List<String>> lessons(JsonElement data) {
        List<List<String>> out = new ArrayList<>();
        // data must be a JSON array; an element without mata_pelajaran.name, class.name,
        // start_time or end_time throws.
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            out.add(row(l.getAsJsonObject("mata_pelajaran").get("name").getAsString(),
                    l.getAsJsonObject("class").get("name").getAsString(),
                    l.get("start_time").getAsString(), l.get("end_time").getAsString()));
        }
        return out;
    }

    /** How many objects of this model class the app keeps in Realm. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int stored(App app, String model) {
        // try-with-resources closes the Realm instance after counting.
        try (Realm realm = Realm.getDefaultInstance()) {
            // A raw Class cast is needed because the model class is only known by name in the
            // app's package.
            return realm.where((Class) app.cls(model)).findAll().size();
        }
    }

    /** Calendar.DAY_OF_WEEK of today plus the given days. */
    static int dayOfWeek(int plusDays) {
        Calendar c = Calendar.getInstance();
        // add rolls over month and year, so Saturday plus one gives Sunday (1).
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** Taps the day of the shown week that falls on this Calendar.DAY_OF_WEEK. */
    static void pickDay(MaterialCalendarView calendar, int dayOfWeek) {
        Calendar c = Calendar.getInstance();
        // Using the calendar's own first day keeps set(DAY_OF_WEEK) inside the week it shows; with
        // Monday first and today a Sunday, asking for Monday gives the Monday six days earlier.
        c.setFirstDayOfWeek(calendar.getFirstDayOfWeek());
        c.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        CalendarDay target = CalendarDay.from(c);
        View[] hit = new View[1];
        // The cell is polled for, since the calendar may not have built its day views yet; the
        // assignment inside the lambda keeps the match.
        AppTest.waitUntil("day " + target + " in the calendar", () -> (hit[0] = dayView(calendar, target)) != null);
        hit[0].performClick();
    }

    private static View dayView(View view, CalendarDay date) {
        // Day cells are matched by simple class name and read through a reflective getDate call,
        // without referring to their type.
        if (view.getClass().getSimpleName().equals("DayView")) {
            try {
                Method getDate = view.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                // A day cell is never searched below; one for another date just yields null.
                return date.equals(getDate.invoke(view)) ? view : null;
            } catch (ReflectiveOperationException e) {
                // Reflection failures become test failures rather than checked exceptions.
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = dayView(group.getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** GET on the API server as the logged-in user (Hawk "token"); returns "data". */
    static JsonElement get(ApiServer server, String path) {
        try {
            // The "data" member of the JSON reply is returned; IOException becomes AssertionError
            // so callers need not declare it.
            return ProfileTests.api(server, path).get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static void waitForDialogSaying(String text) {
        AppTest.waitUntil("a dialog saying " + text, () -> {
            // Only the most recent dialog is checked; earlier dialogs are ignored.
            Dialog shown = ShadowDialog.getLatestDialog();
            // The dialog must still be showing and its window's texts must include this exact
            // string.
            return shown != null && shown.isShowing() && AppTest.texts(shown.getWindow().getDecorView()).contains(text);
        });
    }

    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails at once instead of waiting, so the dialog must already be open when this is
        // called.
        assertTrue("a dialog shows", d != null && d.isShowing());
        return d;
    }
}
