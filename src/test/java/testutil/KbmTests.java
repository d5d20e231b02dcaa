/*
 * Robolectric tests of the teacher's KBM journal and the attendance screen, run against the API
 * server for one app package per subclass. Tests log in as guru, seed extra entries with post when
 * needed, drive the screen's buttons and dialogs, then check both the list rows and the server's
 * state through journal and JadwalTests.get. The seeded journal starts with two entries, newest
 * first, with the entry of id 1 on row 1 and the one of id 2 on row 0; several assertions count
 * from that state. Row taps go through rows first, because child views only exist after its forced
 * layout.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** KBM journal and lesson attendance: the same for each app; a subclass per app names the package. */
public abstract class KbmTests extends ServerTests {
    protected KbmTests(String pkg) {
        // The package name goes to ServerTests, which resolves the app's views and classes.
        super(pkg);
    }

    @Test
    public void createAddsTodaysLessonToTheJournal() {
        Activity kbm = openKbm();
        // The lesson comes from the server, so the test follows whatever today's weekday is.
        JsonObject lesson = todaysFirstLesson();
        String subject = lesson.getAsJsonObject("mata_pelajaran").get("name").getAsString();
        app.view(kbm, "btnFab").performClick();
        Dialog dialog = JadwalTests.shownDialog();
        // The subject has to be picked from the suggestions; typed text alone is rejected, as
        // withoutASubjectNothingIsSent shows.
        pickSubject(dialog, subject);
        ((TextView) app.view(dialog.getWindow().getDecorView(), "etAgenda")).setText("Persamaan linear");
        app.view(dialog.getWindow().getDecorView(), "btnAction").performClick();

        AppTest.waitUntil("the create toast", () -> "Create Data KBM Success".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray journal = journal();
        // Two seeded entries plus the new one.
        assertEquals(3, journal.size());
        // The newest entry comes first, so the created one is at index 0.
        JsonObject created = journal.get(0).getAsJsonObject();
        assertEquals("Persamaan linear", created.get("materi_ajar").getAsString());
        // The entry must be linked to the chosen lesson's id, not just carry its name.
        assertEquals(lesson.get("id").getAsInt(), created.getAsJsonObject("jadwal").get("id").getAsInt());
        // The list reloads with the new entry on top.
        AppTest.waitUntil("the reloaded list", () -> JadwalTests.rows(app, kbm).size() == 3
                && JadwalTests.rows(app, kbm).get(0).contains(subject));
    }

    @Test
    public void scrollingLoadsTheNextPageOfEntries() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        int lesson = todaysFirstLesson().get("id").getAsInt();
        // Ten more entries make twelve in all, two more than the first page holds.
        for (int i = 0; i < 10; i++) {
            post("guru/kbm/create", "{\"jadwal_id\":" + lesson + ",\"materi_ajar\":\"Bab " + i + "\"}");
        }
        Activity kbm = JadwalTests.openFromHome(app, main, "KBM");
        android.support.v7.widget.RecyclerView list = app.view(kbm, "rvContent");
        // The first page has ten items.
        AppTest.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last loaded row is what asks for the next page.
        list.scrollToPosition(9);
        // The main looper is given 300 ms of simulated time so the scroll handling runs before
        // polling starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The second page adds the remaining two.
        AppTest.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void withoutASubjectNothingIsSent() {
        Activity kbm = openKbm();
        app.view(kbm, "btnFab").performClick();
        Dialog dialog = JadwalTests.shownDialog();
        ((TextView) app.view(dialog.getWindow().getDecorView(), "etPelajaran")).setText("Matematika");
        ((TextView) app.view(dialog.getWindow().getDecorView(), "etAgenda")).setText("Persamaan linear");
        app.view(dialog.getWindow().getDecorView(), "btnAction").performClick();

        // The toast is shown at once on the click, so no wait is needed.
        assertEquals("Pastikan anda memilih pelajaran hari ini", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The same dialog stays open and no new one appears.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // The server still holds only the two seeded entries.
        assertEquals(2, journal().size());
    }

    @Test
    public void updateChangesTheEntry() {
        Activity kbm = openKbm();
        // Row 0 is the newest entry, id 2, as checked below.
        Dialog dialog = ubah(kbm, 0);
        TextView agenda = app.view(dialog.getWindow().getDecorView(), "etAgenda");
        // The dialog opens prefilled with the entry's current materi_ajar.
        assertEquals("Pecahan biasa dan desimal", agenda.getText().toString());
        agenda.setText("Pecahan campuran");
        ((TextView) app.view(dialog.getWindow().getDecorView(), "etCatatan")).setText("Proyektor rusak");
        app.view(dialog.getWindow().getDecorView(), "btnAction").performClick();

        AppTest.waitUntil("the update toast", () -> "Update Data KBM Success".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject entry = journal().get(0).getAsJsonObject();
        // The same entry is changed in place; none is added.
        assertEquals(2, entry.get("id").getAsInt());
        assertEquals("Pecahan campuran", entry.get("materi_ajar").getAsString());
        // etCatatan is sent as the entry's kendala.
        assertEquals("Proyektor rusak", entry.get("kendala").getAsString());
    }

    @Test
    public void deleteAsksThenRemovesTheEntry() {
        Activity kbm = openKbm();
        Dialog dialog = ubah(kbm, 1);
        // Delete only opens a confirmation; confirm taps its positive button.
        app.view(dialog.getWindow().getDecorView(), "btnDelete").performClick();
        confirm();

        AppTest.waitUntil("the delete toast", () -> "Delete Data KBM Success".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray journal = journal();
        assertEquals(1, journal.size());
        // Row 1 held entry 1, so entry 2 is the one that remains.
        assertEquals(2, journal.get(0).getAsJsonObject().get("id").getAsInt());
        AppTest.waitUntil("the reloaded list", () -> JadwalTests.rows(app, kbm).size() == 1);
    }

    @Test
    public void deletingAnEntryGoneFromTheServerShowsItsMessage() {
        Activity kbm = openKbm();
        // Entry 1 is deleted on the server behind the screen's back, so the list still shows it.
        post("guru/kbm/1/delete", "{}");
        Dialog dialog = ubah(kbm, 1);
        app.view(dialog.getWindow().getDecorView(), "btnDelete").performClick();
        confirm();

        // The server's not-found message is shown in a dialog instead of the success toast.
        JadwalTests.waitForDialogSaying("Data KBM tidak ditemukan.");
        assertFalse("Delete Data KBM Success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineTheCachedFirstPageIsShownWithTheError() {
        // The first visit fills the cache; finishing it lets the next launch start fresh.
        openKbm().finish();
        server.stop();
        // The screen is started straight from an intent because Home is not used once the server
        // is down.
        Activity kbm = AppTest.launch(app.intent("ui.activityKbm.KbmActivity"));
        // The two cached entries are there at once, before the error appears.
        assertEquals(2, JadwalTests.rows(app, kbm).size());
        JadwalTests.waitForDialogSaying("Network Error, Please Try Again");
        assertEquals(2, JadwalTests.rows(app, kbm).size());
    }

    @Test
    public void savedAttendanceIsKeptByTheServer() {
        Activity kbm = openKbm();
        // Row 1 is entry 1, whose seeded attendance lists twelve students.
        Activity absensi = kehadiran(kbm, 1);
        List<String> first = Arrays.asList("Andi Pratama", "2401001", "hadir");
        AppTest.waitUntil("the students", () -> JadwalTests.rows(app, absensi).size() == 12
                && JadwalTests.rows(app, absensi).get(0).equals(first));
        // The second student starts with the seeded status sakit.
        assertEquals("sakit", JadwalTests.rows(app, absensi).get(1).get(2));

        setStatus(absensi, 0, "btnTdkHadir");
        // The row changes locally before anything is sent.
        assertEquals("tidak_hadir", JadwalTests.rows(app, absensi).get(0).get(2));
        app.view(absensi, "btnAction").performClick();
        confirm();

        AppTest.waitUntil("the presence toast", () -> "Presence success".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes itself after a successful save.
        assertTrue(absensi.isFinishing());
        JsonArray students = JadwalTests.get(server, "guru/kbm/1/kehadiran-siswa").getAsJsonArray();
        // The server keeps the changed status and the seeded statuses of students left untouched.
        assertEquals("tidak_hadir", status(students, 0));
        assertEquals("sakit", status(students, 1));
        assertEquals("izin", status(students, 4));
        assertEquals("hadir", status(students, 2));
    }

    @Test
    public void onlyStudentsGivenAStatusAreSent() {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        JsonObject lesson = todaysFirstLesson();
        // A fresh entry has no attendance yet.
        post("guru/kbm/create", "{\"jadwal_id\":" + lesson.get("id") + ",\"materi_ajar\":\"Baru\"}");
        Activity kbm = JadwalTests.openFromHome(app, main, "KBM");
        AppTest.waitUntil("the journal", () -> JadwalTests.rows(app, kbm).size() == 3);
        // The newest entry's id is read from the server to ask for its attendance later.
        int id = journal().get(0).getAsJsonObject().get("id").getAsInt();
        Activity absensi = kehadiran(kbm, 0);
        AppTest.waitUntil("the students", () -> !JadwalTests.rows(app, absensi).isEmpty());
        // A student without a status shows "Belum Absen".
        assertEquals("Belum Absen", JadwalTests.rows(app, absensi).get(1).get(2));

        setStatus(absensi, 1, "btnIzin");
        app.view(absensi, "btnAction").performClick();
        confirm();

        AppTest.waitUntil("the presence toast", () -> "Presence success".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray students = JadwalTests.get(server, "guru/kbm/" + id + "/kehadiran-siswa").getAsJsonArray();
        assertEquals("izin", status(students, 1));
        // The untouched student stays null on the server, so only students given a status were
        // sent.
        assertNull(status(students, 0));
    }

    @Test
    public void aNewEntryDoesNotReuseTheSubjectPickedForTheLastOne() {
        Activity kbm = openKbm();
        String subject = todaysFirstLesson().getAsJsonObject("mata_pelajaran").get("name").getAsString();
        app.view(kbm, "btnFab").performClick();
        Dialog first = JadwalTests.shownDialog();
        pickSubject(first, subject);
        ((TextView) app.view(first.getWindow().getDecorView(), "etAgenda")).setText("Persamaan linear");
        app.view(first.getWindow().getDecorView(), "btnAction").performClick();
        AppTest.waitUntil("the create toast", () -> "Create Data KBM Success".equals(ShadowToast.getTextOfLatestToast()));

        app.view(kbm, "btnFab").performClick();
        Dialog second = JadwalTests.shownDialog();
        ((TextView) app.view(second.getWindow().getDecorView(), "etPelajaran")).setText(subject);
        ((TextView) app.view(second.getWindow().getDecorView(), "etAgenda")).setText("Sistem persamaan");
        app.view(second.getWindow().getDecorView(), "btnAction").performClick();
        assertEquals("Pastikan anda memilih pelajaran hari ini", ShadowToast.getTextOfLatestToast());
        // Only the first creation reached the server.
        assertEquals(3, journal().size());
    }

    @Test
    public void eachStudentKeepsItsOwnStatusColourAndOneWithoutIsStillListed() {
        Activity absensi = kehadiran(openKbm(), 1);
        AppTest.waitUntil("the students", () -> JadwalTests.rows(app, absensi).size() == 12);
        // Rows are bound from hand-built JSON into the screen's list instead of the server's data.
        android.support.v7.widget.RecyclerView list = app.view(absensi, "rvContent");
        String model = "data.model.jadwal.kehadiran.ResponseKehadiran";
        List<View> rows = AppTest.bind(app, list, model,
                "{\"siswa\":{\"name\":\"Andi\"},\"status_format\":{\"label\":\"Hadir\",\"hexColor\":\"#4CAF50\"}}",
                "{\"siswa\":{\"name\":\"Bunga\"},\"status_format\":{\"label\":\"Izin\",\"hexColor\":\"#2196F3\"}}");
        // hexColor gains full alpha when drawn, so "#4CAF50" becomes 0xFF4CAF50.
        assertEquals(0xFF4CAF50, AppTest.colour(app.view(rows.get(0), "bgStatus")));
        assertEquals(0xFF2196F3, AppTest.colour(app.view(rows.get(1), "bgStatus")));
        // A student without status_format still binds and shows its name.
        View plain = AppTest.bind(app, list, model, "{\"siswa\":{\"name\":\"Citra\"}}").get(0);
        assertEquals("Citra", ((TextView) app.view(plain, "textName")).getText().toString());
    }

    @Test
    public void refreshingWhileAttendanceIsSavingClosesItsLoadingDialog() {
        Activity absensi = kehadiran(openKbm(), 1);
        AppTest.waitUntil("the students", () -> JadwalTests.rows(app, absensi).size() == 12);
        // The body is built with Gson from the app's PostPresence class, loaded by name.
        Object presence = new Gson().fromJson("{\"presence_id\":[1],\"presence_status\":[\"hadir\"]}",
                app.cls("data.model.jadwal.kbm.PostPresence"));
        // The presenter's postPresence is called directly for entry 1, bypassing the save button
        // and its confirmation.
        App.call(App.call(absensi, "getAbsensiPresenter"), "postPresence", 1, presence);
        Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());
        // A refresh while the save is still in progress must close the loading dialog.
        App.call(absensi, "onRefresh");
        assertFalse(saving.isShowing());
    }

    @Test
    public void aLessonWithoutASubjectIsLeftOutOfTheSuggestions() throws ReflectiveOperationException {
        Class<?> lesson = app.cls("data.model.jadwal.ResponseJadwal");
        // The second lesson has no mata_pelajaran at all.
        List<Object> lessons = new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{\"id\":1,\"mata_pelajaran\":{\"name\":\"Matematika\"}}", lesson),
                new Gson().fromJson("{\"id\":2}", lesson)));
        // The adapter is built through its first constructor, with a context and the lesson list.
        ArrayAdapter<?> adapter = (ArrayAdapter<?>) app.cls("ui.activityKbm.adapter.AutoCompleteAdapter")
                .getConstructors()[0].newInstance(RuntimeEnvironment.getApplication(), lessons);
        // performFiltering is protected, so it is called through reflection, on this thread and
        // without waiting.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        Object found = filtering.invoke(adapter.getFilter(), "mat");
        // The result's count is read reflectively from the returned filter results.
        Field count = found.getClass().getDeclaredField("count");
        count.setAccessible(true);
        // Only Matematika matches "mat", and the lesson without a subject neither matches nor
        // stops the filter.
        assertEquals(1, count.getInt(found));
    }

    // ---- helpers ----

    /** Logs in as guru and opens KbmActivity from Home's KBM card, with the two seeded entries shown. */
    private Activity openKbm() {
        Activity kbm = JadwalTests.openFromHome(app, AppTest.loginAs(app, "guru", "guru123"), "KBM");
        // The expected texts of row 1: the seeded date seven days back, formatted as day, short
        // English month and year, plus the start time, then the row's Ubah and Kehadiran buttons.
        List<String> oldest = Arrays.asList("2", "Matematika", "07:00 - 08:20", "Kelas : VII A",
                LocalDate.now().minusDays(7).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)) + " 07:00",
                "Ubah", "Kehadiran");
        AppTest.waitUntil("the journal", () -> JadwalTests.rows(app, kbm).size() == 2
                && JadwalTests.rows(app, kbm).get(1).equals(oldest));
        return kbm;
    }

    /** Taps "Ubah" on a row of the journal and returns the dialog it opens. */
    private Dialog ubah(Activity kbm, int row) {
        // rows is called only for its layout, so the row's child view exists.
        JadwalTests.rows(app, kbm);
        android.support.v7.widget.RecyclerView list = app.view(kbm, "rvContent");
        app.view(list.getChildAt(row), "btnUbah").performClick();
        return JadwalTests.shownDialog();
    }

    /** Taps "Kehadiran" on a row of the journal and starts AbsensiActivity as the app does. */
    private Activity kehadiran(Activity kbm, int row) {
        JadwalTests.rows(app, kbm);
        android.support.v7.widget.RecyclerView list = app.view(kbm, "rvContent");
        app.view(list.getChildAt(row), "btnKehadiran").performClick();
        // Robolectric only records the started intent; it is checked to target AbsensiActivity and
        // then launched.
        Intent intent = AppTest.waitForStarted(kbm);
        assertEquals(app.pkg + ".ui.activityAbsensi.AbsensiActivity", intent.getComponent().getClassName());
        return AppTest.launch(intent);
    }

    /** Taps a student row and the status button in the dialog it opens. */
    private void setStatus(Activity absensi, int row, String button) {
        JadwalTests.rows(app, absensi);
        android.support.v7.widget.RecyclerView list = app.view(absensi, "rvContent");
        list.getChildAt(row).performClick();
        Dialog dialog = JadwalTests.shownDialog();
        app.view(dialog.getWindow().getDecorView(), button).performClick();
        // Choosing a status closes the status dialog.
        assertFalse(dialog.isShowing());
    }

    /** Types the subject into the dialog's autocomplete and picks the first suggestion. */
    private void pickSubject(Dialog dialog, String subject) {
        AutoCompleteTextView field = app.view(dialog.getWindow().getDecorView(), "etPelajaran");
        // The field is focused before typing, as it would be when a user types.
        field.requestFocus();
        field.setText(subject);
        // Filtering runs in the background, so the test polls until suggestions exist.
        AppTest.waitUntil("suggestions for " + subject, () -> field.getAdapter().getCount() > 0);
        field.showDropDown();
        try {
            // The suggestion list is only reachable through the field's mPopup, read by
            // reflection.
            Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ListPopupWindow list = (ListPopupWindow) popup.get(field);
            // The popup list gets a fixed layout so that position 0 has a child view to click.
            list.getListView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.getListView().layout(0, 0, 480, 800);
            // performItemClick returns true when the click was handled, which picks the suggestion
            // as a tap would.
            assertTrue(list.performItemClick(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the positive button of the confirmation dialog shown. */
    private static void confirm() {
        Dialog dialog = JadwalTests.shownDialog();
        // android.R.id.button1 is the dialog's positive button.
        dialog.getWindow().getDecorView().findViewById(android.R.id.button1).performClick();
        // Running the main looper lets work posted by the click happen before the caller checks
        // results.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The guru's first lesson of today as the API server returns it. */
    private JsonObject todaysFirstLesson() {
        // Throws if the guru has no lessons today, since get(0) needs at least one.
        return JadwalTests.get(server, "guru/jadwal-pelajaran/" + JadwalTests.HARI[JadwalTests.dayOfWeek(0)])
                .getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The guru's journal as the API server returns it (newest first). */
    private JsonArray journal() {
        // per_page=100 fetches the whole journal in one page; its entries sit in the inner "data"
        // array.
        return JadwalTests.get(server, "guru/kbm?per_page=100").getAsJsonObject().getAsJsonArray("data");
    }

    private static String status(JsonArray students, int i) {
        JsonElement s = students.get(i).getAsJsonObject().get("status");
        // A JSON null status, as for a student not yet marked, comes back as Java null.
        return s.isJsonNull() ? null : s.getAsString();
    }

    /** POST with a JSON body on the API server as the logged-in user (Hawk "token"). */
    private void post(String path, String json) {
        try {
            // The request goes straight to the server, not through the app.
            HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Accept", "application/json");
            c.setRequestProperty("Content-Type", "application/json");
            // The token comes from Hawk, so a login has to happen first.
            c.setRequestProperty("Authorization", "Bearer " + Hawk.get("token"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Any reply other than 200 fails the test, with the path as the message.
            assertEquals(path, 200, c.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
