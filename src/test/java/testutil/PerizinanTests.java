/*
 * Drives the permit flow as several roles: open the history from Home's card, open the form from
 * its FAB, fill it in, attach a file or a cropped photo, and send. The history runs under an
 * ActivityController kept by the test, so the test can pause and resume it to reload after the
 * form closes. The static helpers borrowed from ProfileTests answer the picker and crop activities
 * and read the server's API, so each test checks both what the screen lists and what the server
 * stored. Refusal cases check the toast or error dialog and confirm that nothing new reached the
 * server.
 */
package testutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.ProfileTests.answerCrop;
import static testutil.ProfileTests.answerWithFile;
import static testutil.ProfileTests.api;
import static testutil.ProfileTests.clickInLatestDialog;
import static testutil.ProfileTests.dialogTexts;
import static testutil.ProfileTests.download;
import static testutil.ProfileTests.nextForResult;
import static testutil.ProfileTests.png;
import static testutil.ProfileTests.token;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Permits: request and history, the same for each app; a subclass per app names the package. */
public abstract class PerizinanTests extends ServerTests {
    /**
     * A row's date must be one or two digits, a word, four digits and then hh:mm, separated by
     * single spaces.
     */
    private static final String DATE = "\\d{1,2} \\S+ \\d{4} \\d{2}:\\d{2}";

    protected PerizinanTests(String pkg) {
        super(pkg);
    }

    @Test
    public void guruPermitWithAFileAppearsInTheHistory() throws IOException {
        Activity main = AppTest.loginAs(app, "guru", "guru123");
        ActivityController<? extends Activity> history = openHistory(main);
        // The teacher starts with one permit in the history, so after sending there must be two.
        waitForRows(history.get(), 1);
        Activity form = openForm(history.get());
        // The student block is hidden for a teacher, who files a permit for himself.
        assertEquals(View.GONE, app.view(form, "layoutSiswa").getVisibility());

        ((RadioButton) app.view(form, "rbIzin")).setChecked(true);
        ((EditText) app.view(form, "etKeterangan")).setText("Rapat dinas");
        app.view(form, "btnChooseFile").performClick();
        clickInLatestDialog(app, "btnTakeFile");
        IntentForResult pick = nextForResult(form);
        // The file picker accepts any type, unlike the gallery pick.
        assertEquals("*/*", pick.intent.getType());
        byte[] letter = "%PDF-1.4 surat tugas".getBytes(StandardCharsets.UTF_8);
        // Answers the picker with a real file, so the form reads its path and the upload carries
        // these exact bytes.
        answerWithFile(form, pick, "surat_tugas.pdf", letter);
        TextView path = app.view(form, "textFilePath");
        AppTest.waitUntil("the file path", () -> path.getText().toString().endsWith("/surat_tugas.pdf"));
        // A non-image file shows only its path, not a preview.
        assertEquals(View.GONE, app.view(form, "imageFile").getVisibility());

        send(form);
        assertEquals(Arrays.asList("Izin", "Menunggu Persetujuan"), backToHistory(history, 2));
        // The newest permit is first in the server's history; its stored file must match the bytes
        // sent.
        JsonObject sent = api(server, "guru/perizinan/history").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Rapat dinas", sent.get("keterangan").getAsString());
        assertArrayEquals(letter, download(sent.get("photo").getAsString()));
    }

    @Test
    public void parentPermitForTheChildAppearsInTheParentHistory() throws IOException {
        Activity main = AppTest.loginAs(app, "ortu", "ortu123");
        ActivityController<? extends Activity> history = openHistory(main);
        // A parent starts with two permits, so after sending there must be three.
        waitForRows(history.get(), 2);
        Activity form = openForm(history.get());
        assertEquals(View.VISIBLE, app.view(form, "layoutSiswa").getVisibility());
        assertEquals("Andi Pratama", ((EditText) app.view(form, "etNamaSiswa")).getText().toString());
        // The student fields are filled from the child stored in Hawk at login.
        assertEquals("2401001", ((EditText) app.view(form, "etNis")).getText().toString());

        ((RadioButton) app.view(form, "rbSakit")).setChecked(true);
        ((EditText) app.view(form, "etKeterangan")).setText("Demam");
        app.view(form, "btnChooseFile").performClick();
        clickInLatestDialog(app, "btnTakeGalery");
        // A gallery pick goes through the crop step, so the server must store the cropped bytes
        // and not the picked ones.
        answerWithFile(form, nextForResult(form), "surat_dokter.jpg", png(0xeeeeee));
        byte[] cropped = png(0x777777);
        answerCrop(form, cropped);
        AppTest.waitUntil("the photo preview", () -> app.view(form, "imageFile").getVisibility() == View.VISIBLE);

        send(form);
        assertEquals(Arrays.asList("Andi Pratama (Sakit)", "Menunggu Persetujuan"), backToHistory(history, 3));
        JsonObject sent = api(server, "orangtua-wali/perizinan/history").getAsJsonArray("data").get(0).getAsJsonObject();
        // The permit is filed for the stored child, whose id is 1.
        assertEquals(1, sent.getAsJsonObject("siswa").get("id").getAsInt());
        assertArrayEquals(cropped, download(sent.get("photo").getAsString()));
    }

    @Test
    public void siswaIsRefusedAndNothingIsSent() throws IOException {
        AppTest.loginAs(app, "siswa", "siswa123");
        Activity form = AppTest.launch(app.intent("ui.activityPerizinan.PerizinanActivity"));
        ((RadioButton) app.view(form, "rbIzin")).setChecked(true);
        ((EditText) app.view(form, "etKeterangan")).setText("Ke dokter");
        app.view(form, "btnSend").performClick();

        assertEquals("Maaf anda tidak memiliki hak akses untuk fitur ini", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper two seconds lets any delayed work run, so a late finish would
        // show up as isFinishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(form.isFinishing());
        // the student's own permits are the ones a parent of the student sees
        JsonArray seen = api(server, "orangtua-wali/perizinan/history", token(server, "ortu", "ortu123")).getAsJsonArray("data");
        // Two permits is the count before the attempt, so the refused request added none.
        assertEquals(2, seen.size());
    }

    @Test
    public void withoutSakitOrIzinNothingIsSent() throws IOException {
        AppTest.loginAs(app, "guru", "guru123");
        Activity form = AppTest.launch(app.intent("ui.activityPerizinan.PerizinanActivity"));
        ((EditText) app.view(form, "etKeterangan")).setText("Rapat dinas");
        app.view(form, "btnSend").performClick();

        assertEquals("Pilih Sakit atau Izin terlebih dahulu", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(form.isFinishing());
        // The teacher's history still holds only its one earlier permit.
        assertEquals(1, api(server, "guru/perizinan/history").getAsJsonArray("data").size());
    }

    @Test
    public void parentWithoutAChildIsToldTheStudentIsRequired() {
        AppTest.loginAs(app, "ortu", "ortu123");
        // With no stored child the form's student fields stay empty, and the request leaves out
        // the student id.
        Hawk.delete("id_child");
        Activity form = AppTest.launch(app.intent("ui.activityPerizinan.PerizinanActivity"));
        assertEquals("", ((EditText) app.view(form, "etNamaSiswa")).getText().toString());
        ((RadioButton) app.view(form, "rbIzin")).setChecked(true);
        ((EditText) app.view(form, "etKeterangan")).setText("Acara keluarga");
        app.view(form, "btnSend").performClick();

        // the server's refusal shows, and the form stays open to try again
        AppTest.waitUntil("the error dialog", () -> dialogTexts().contains("The siswa id field is required."));
        assertFalse(form.isFinishing());
    }

    @Test
    public void historyOfARoleWithoutPermitsShowsNoData() {
        AppTest.loginAs(app, "kepsek", "kepsek123");
        Activity history = AppTest.launch(app.intent("ui.activityPerizinan.HistoryPerizinanActivity"));
        // One second of looper time lets the history load finish before its empty state is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, app.view(history, "layoutNoData").getVisibility());
        assertEquals(0, ((RecyclerView) app.view(history, "rvContent")).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** Home's permit card opens the history. */
    private ActivityController<? extends Activity> openHistory(Activity main) {
        View card = app.view(app.content(main).getView(), "cardPerizinan");
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        // The started intent is rebuilt into a kept controller instead of launched, so
        // backToHistory can pause and resume this same history.
        Intent intent = AppTest.waitForStarted(main);
        return Robolectric.buildActivity(app.cls("ui.activityPerizinan.HistoryPerizinanActivity")
                .asSubclass(Activity.class), intent).setup();
    }

    /** The history's FAB opens the permit form. */
    private Activity openForm(Activity history) {
        app.view(history, "btnFab").performClick();
        // The form is launched from the intent the FAB started, so it gets exactly the extras the
        // history passes.
        return AppTest.launch(AppTest.waitForStarted(history));
    }

    private void send(Activity form) {
        app.view(form, "btnSend").performClick();
        // The form finishing is the sign that the server accepted the permit; the success toast is
        // checked after that.
        AppTest.waitUntil("the form to close", form::isFinishing);
        assertEquals("Data perizinan berhasil dikirim", ShadowToast.getTextOfLatestToast());
    }

    /** The history shows again (and reloads); returns the newest row's title and approval. */
    private List<String> backToHistory(ActivityController<? extends Activity> history, int rows) {
        // Pausing and resuming runs onPause and onResume again, which is what brings the new
        // permit into the list.
        history.pause().resume();
        // With two rows the list holds six texts; the first three (title, date, approval) belong
        // to the newest permit.
        List<String> first = waitForRows(history.get(), rows).subList(0, 3);
        assertTrue(first.get(1), first.get(1).matches(DATE));
        return Arrays.asList(first.get(0), first.get(2));
    }

    /** Waits until the list shows that many rows (title, date, approval each); returns their texts. */
    private List<String> waitForRows(Activity history, int rows) {
        RecyclerView list = app.view(history, "rvContent");
        // Every row contributes exactly three texts, so the wait is on three times the row count.
        AppTest.waitUntil(rows + " rows", () -> AppTest.texts(list).size() == 3 * rows);
        // With rows present, the no-data layout must be hidden.
        assertEquals(View.GONE, app.view(history, "layoutNoData").getVisibility());
        return AppTest.texts(list);
    }
}
