/*
 * Exercises the information list and article screens against the stub server. The tests fetch the
 * expected contents themselves over HTTP from the same endpoints the app uses and compare them
 * title by title with what the list shows. The province and city sources come from the information
 * host without a token, and the school sources come from the API with the login token. The paging
 * tests rebuild the server with a known number of province items, scroll with scrollToEnd past the
 * load-more delay, and wait until refreshing stops. The helpers launch the list either directly by
 * its status extra or by tapping the Home more row, and always pass it through loaded before
 * reading.
 */
package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Information: the four sources of the Home "more" row, paging, and the article. */
public abstract class InformationTests extends ServerTests {
    /**
     * City ids keyed by app package; app.pkg picks the one that builds the Kabupaten query.
     */
    static final Map<String, String> CITY = new HashMap<>();

    static {
        CITY.put("com.miredor.smpwb", "3201");
        CITY.put("com.miredor.smkputrapena", "3271");
        CITY.put("com.miredor.sman17bekasi", "3216");
    }

    protected InformationTests(String pkg) {
        super(pkg);
    }

    @Test
    public void eachSourceOfTheMoreRowListsTheServersItems() {
        Activity main = AppTest.loginAs(app, "siswa", "siswa123");
        String token = Hawk.get("token");
        // per_page=100 asks for all items in one answer, so the list must show exactly the same
        // titles in the same order.
        String info = server.infoUrl() + "information?per_page=100&province_id=32";
        List<JsonObject> city = items(info + "&city_id=" + CITY.get(app.pkg), null);
        // An empty city answer would let the equality below pass trivially, so a non-empty one is
        // required.
        assertFalse(city.isEmpty());
        // Positions 0 to 3 of the more row open Province, Kabupaten, Sekolah and Pendidikan; the
        // last two are fetched with the token.
        assertEquals(titles(items(info, null)), shownTitles(openFromHome(main, 0)));
        assertEquals(titles(city), shownTitles(openFromHome(main, 1)));
        assertEquals(titles(items(server.apiUrl() + "information?per_page=100", token)), shownTitles(openFromHome(main, 2)));
        assertEquals(titles(items(server.apiUrl() + "information?per_page=100&category=pendidikan", token)),
                shownTitles(openFromHome(main, 3)));
    }

    @Test
    public void aTappedItemShowsTitleDateAndContent() {
        // There is no login here because the province source is read without a token. Item 0 is
        // the first row the list shows.
        JsonObject item = items(server.infoUrl() + "information?province_id=32", null).get(0);
        Activity detail = tap(list("Province"), 0);
        assertEquals(item.get("title").getAsString(), text(detail, "textTitle"));
        // shownDate reformats the server stamp in the default locale. For example, 2024-05-01
        // 08:00:00 becomes 1 May 2024 08:00 in an English locale.
        assertEquals(shownDate(item.get("date").getAsString()), text(detail, "textDate"));
        // The article body goes to the WebView as data, so the shadow's last loadDataWithBaseURL
        // holds the raw content HTML.
        assertEquals(item.get("content").getAsString(),
                shadowOf((WebView) app.view(detail, "webView")).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anItemWithoutDateShowsItsCreationTime() {
        AppTest.loginAs(app, "siswa", "siswa123");
        List<JsonObject> items = items(server.apiUrl() + "information?per_page=100", Hawk.get("token"));
        int undated = 0;
        // Finds the first item whose date is JSON null; if every item has a date, get runs past
        // the end and throws.
        while (!items.get(undated).get("date").isJsonNull()) {
            undated++;
        }
        Activity detail = tap(list("Sekolah"), undated);
        assertEquals(shownDate(items.get(undated).get("created_at").getAsString()), text(detail, "textDate"));
    }

    @Test
    public void scrollingLoadsTheNextPageUntilTheLast() {
        // Twelve items give a full first page of 10 and a second page of 2, so a third scroll must
        // load nothing.
        useServerWithProvinceItems(12);
        Activity list = list("Province");
        RecyclerView rv = app.view(list, "rvContent");
        // No wait is needed here because list already waited for the load to finish.
        assertEquals(10, rv.getAdapter().getItemCount());
        scrollToEnd(rv);
        // Both the count and the end of the refresh indicator are awaited, so the load has fully
        // ended before rows are read.
        AppTest.waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 12 && !refreshing(list));
        // days_ago orders the items, so Berita 12 is the oldest and comes last.
        assertEquals("Berita 12", titleAt(rv, 11));
        // Once the last page is in, another scroll must not add rows; the count staying at 12
        // shows this.
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshStartsAgainAtTheFirstPage() {
        useServerWithProvinceItems(12);
        Activity list = list("Province");
        RecyclerView rv = app.view(list, "rvContent");
        scrollToEnd(rv);
        AppTest.waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 12 && !refreshing(list));
        rv.scrollToPosition(0);
        // Idling lets the scroll to the top settle before the refresh.
        shadowOf(Looper.getMainLooper()).idle();
        App.call(list, "onRefresh");
        // A count of 10 with Berita 1 first shows that the old rows were replaced and paging
        // restarted at page one.
        AppTest.waitUntil("the first page again", () -> rv.getAdapter().getItemCount() == 10 && !refreshing(list));
        assertEquals("Berita 1", titleAt(rv, 0));
    }

    @Test
    public void anEmptySourceShowsNoData() {
        useServerWithProvinceItems(12);
        // The rebuilt seed holds only province items, so the Kabupaten source answers with none
        // and the no-data layout must show.
        Activity list = list("Kabupaten");
        assertEquals(0, ((RecyclerView) app.view(list, "rvContent")).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, app.view(list, "layoutNoData").getVisibility());
    }

    @Test
    public void anUnreachableServerShowsTheErrorDialog() {
        // The server is stopped before launch, so the first load already fails.
        server.stop();
        AppTest.launch(app.intent("ui.activityInformasi.ListInformationActivity").putExtra("status", "Province"));
        AppTest.waitUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Network Error, Please Try Again"));
    }

    @Test
    public void aNullAnswerShowsNoData() {
        Activity list = list("Province");
        // A null answer passed straight to the data callback must leave the no-data layout
        // visible.
        App.call(list, "onDataInformation", null, true);
        assertEquals(View.VISIBLE, app.view(list, "layoutNoData").getVisibility());
    }

    @Test
    public void aFailedLoadMoreEndsAndKeepsThePageShown() {
        useServerWithProvinceItems(12);
        Activity list = list("Province");
        RecyclerView rv = app.view(list, "rvContent");
        // The first page loads while the server runs; stopping it afterwards makes only the
        // load-more fail.
        server.stop();
        scrollToEnd(rv);
        AppTest.waitUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The failed page must neither clear nor change the 10 rows already shown.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void theSchoolTokenIsNotSentToTheInformationHost() throws IOException, ReflectiveOperationException {
        AppTest.loginAs(app, "siswa", "siswa123");
        List<String> sent = new ArrayList<>();
        // A local server on a free port records the Authorization header of every request and
        // answers with an empty page.
        HttpServer info = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        info.createContext("/", exchange -> {
            // String.valueOf records a missing header as the text null, which the final assertion
            // expects.
            sent.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            byte[] body = "{\"meta\":{\"message\":\"Success\"},\"data\":{\"data\":[]}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        info.start();
        // The test relies on the information host being read from school.info.url when the service
        // is built, so the property is swapped before newRestService and restored in finally.
        String url = System.getProperty("school.info.url");
        System.setProperty("school.info.url", "http://127.0.0.1:" + info.getAddress().getPort() + "/");
        try {
            // The Kotlin object's INSTANCE builds the service. blockingFirst waits for the answer,
            // so the header has been recorded before the local server stops.
            Object creator = app.cls("data.remote.RestServiceInfo$Creator").getField("INSTANCE").get(null);
            Object rest = App.call(creator, "newRestService", RuntimeEnvironment.getApplication());
            ((Observable<?>) App.call(rest, "getInformation", 32, null, 10, 1)).blockingFirst();
        } finally {
            System.setProperty("school.info.url", url);
            info.stop(0);
        }
        // Exactly one request must have arrived, and it carried no Authorization header even
        // though a login token is stored.
        assertEquals(Arrays.asList("null"), sent);
    }

    @Test
    public void aDateInAnotherFormatIsShownAsItCame() throws ReflectiveOperationException {
        // GeneralMethod's Companion is reached as a static field. A date that does not match the
        // input pattern must come back unchanged rather than throw.
        Object general = app.cls("ui.generic.GeneralMethod").getField("Companion").get(null);
        assertEquals("2024/05/01", App.call(general, "simpleDateFormat", "2024/05/01", "yyyy-MM-dd HH:mm:ss",
                "d MMM yyyy HH:mm"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Taps the Home "more" row item at the position and opens the list it starts, loaded. */
    private Activity openFromHome(Activity main, int position) {
        // The row is scrolled to and the looper idled, so its holder is bound before it is
        // clicked.
        RecyclerView more = app.view(app.content(main).getView(), "rvMore");
        more.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        more.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap only records the intent; launching it and passing it through loaded gives a list
        // that is ready to read.
        return loaded(AppTest.launch(AppTest.waitForStarted(main)));
    }

    private Activity list(String status) {
        return loaded(AppTest.launch(app.intent("ui.activityInformasi.ListInformationActivity").putExtra("status", status)));
    }

    private Activity loaded(Activity list) {
        RecyclerView rv = app.view(list, "rvContent");
        // The list counts as finished when the refresh indicator is off and either rows arrived or
        // the no-data layout is visible, so empty sources also end the wait.
        AppTest.waitUntil("the list", () -> !refreshing(list)
                && (rv.getAdapter().getItemCount() > 0 || app.view(list, "layoutNoData").getVisibility() == View.VISIBLE));
        return list;
    }

    private boolean refreshing(Activity list) {
        return ((android.support.v4.widget.SwipeRefreshLayout) app.view(list, "swipe")).isRefreshing();
    }

    private Activity tap(Activity list, int position) {
        RecyclerView rv = app.view(list, "rvContent");
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppTest.launch(AppTest.waitForStarted(list));
    }

    private List<String> shownTitles(Activity list) {
        RecyclerView rv = app.view(list, "rvContent");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(titleAt(rv, i));
        }
        return out;
    }

    /** Scrolls to the last row as a user does, and lets the list's 200 ms load-more delay pass. */
    private static void scrollToEnd(RecyclerView rv) {
        // A large scrollBy moves the layout as a drag would and stops at the end; one second
        // covers the 200 ms delay.
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String titleAt(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition is non-null only after idling has let layout run.
        return ((TextView) app.view(rv.findViewHolderForAdapterPosition(position).itemView, "textTitle")).getText().toString();
    }

    private String text(Activity activity, String id) {
        return ((TextView) app.view(activity, id)).getText().toString();
    }

    private static String shownDate(String stamp) {
        try {
            // Uses the same pattern pair that aDateInAnotherFormatIsShownAsItCame passes to
            // simpleDateFormat; a stamp that cannot be parsed fails the test.
            return new SimpleDateFormat("d MMM yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stamp));
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** The items of a paginated information answer of the server. */
    private static List<JsonObject> items(String url, String token) {
        // Accept asks for JSON, and the token is sent only when a caller passes one, which the
        // school API calls do.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("Accept", "application/json");
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            assertEquals(200, c.getResponseCode());
            JsonObject body;
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                body = new Gson().fromJson(in, JsonObject.class);
            }
            List<JsonObject> out = new ArrayList<>();
            // Items sit in data.data of the paginated answer, and a missing key there throws and
            // fails the test.
            for (JsonElement e : body.getAsJsonObject("data").getAsJsonArray("data")) {
                out.add(e.getAsJsonObject());
            }
            return out;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> titles(List<JsonObject> items) {
        List<String> out = new ArrayList<>();
        for (JsonObject i : items) {
            out.add(i.get("title").getAsString());
        }
        return out;
    }

    /** Restarts the server on the seed with its information replaced by n province items ("Berita 1" newest). */
    private void useServerWithProvinceItems(int n) {
        try {
            // Starts from the checked-in seed, so every other seeded record stays as usual and
            // only the information changes.
            JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(
                    new File("stubs/schoolapi/seed.json").toPath()), StandardCharsets.UTF_8), JsonObject.class);
            JsonArray information = new JsonArray();
            for (int i = 1; i <= n; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i);
                item.addProperty("source", "info");
                item.addProperty("province_id", 32);
                item.addProperty("title", "Berita " + i);
                item.addProperty("content", "<p>Isi " + i + "</p>");
                // days_ago equal to i orders the items from Berita 1 down to Berita n.
                item.addProperty("days_ago", i);
                information.add(item);
            }
            seed.add("information", information);
            // deleteOnExit keeps the file until the JVM exits, which covers the server reading it
            // at startup.
            File file = File.createTempFile("seed", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
            // The old server is stopped first; the new one replaces the server field that the rest
            // of the test uses.
            server.stop();
            // The seed path is set only around startServer and cleared afterwards, even if the
            // start fails.
            System.setProperty("school.api.seed", file.getPath());
            try {
                server = AppTest.startServer();
            } finally {
                System.clearProperty("school.api.seed");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
