/*
 * Stand-in for the schools' backend (the hosts behind RestService.ENDPOINT and
 * RestServiceInfo.ENDPOINT of com.miredor.smpwb / smkputrapena / sman17bekasi, and the QR chart
 * image service used by ImageQrCodeActivity), which cannot be had. A small working server on the
 * JDK's com.sun.net.httpserver with Gson and zxing core:
 *   http://127.0.0.1:<port>/api/       school API (every RestService endpoint), token auth
 *   http://127.0.0.1:<port>/info/api/  information API (RestServiceInfo), public
 *   http://127.0.0.1:<port>/chart      QR chart PNG (?chs=WxH&cht=qr&chl=<text>)
 *   http://127.0.0.1:<port>/files/...  uploaded profile photos and permit files
 * Every response is {"meta":{"message":...},"data":...}; state is in memory per instance, seeded
 * from stubs/schoolapi/seed.json. Start alone: java schoolapi.ApiServer [port] (default 8080).
 */
package schoolapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ApiServer {

    /** An error answered as {"meta":{"message":...}} with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private interface Handler {
        Object handle(Req r);
    }

    /** A success answer with its own meta.message (handlers may also return the bare data). */
    private static final class Ok {
        final String message;
        final Object data;

        Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Path parameters when the segments match, else null. */
        Map<String, String> match(String[] segs) {
            if (segs.length != pattern.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{")) {
                    if (segs[i].isEmpty()) return null;
                    params.put(p.substring(1, p.length() - 1), segs[i]);
                } else if (!p.equals(segs[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    static final String API = "/api/";
    static final String INFO = "/info/api/";
    static final String CHART = "/chart";
    static final String FILES = "/files/";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> apiRoutes = new ArrayList<>();
    private final List<Route> infoRoutes = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        state = State.load();
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "school-api");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    // ---- public API ----------------------------------------------------------------------------

    /** Starts a fresh server with freshly seeded state; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public String infoUrl() {
        return "http://127.0.0.1:" + port() + INFO;
    }

    public String chartUrl() {
        return "http://127.0.0.1:" + port() + CHART;
    }

    /** Points the apps in this JVM at this server (school.api.url, school.info.url, school.qr.url). */
    public ApiServer useInThisJvm() {
        System.setProperty("school.api.url", apiUrl());
        System.setProperty("school.info.url", infoUrl());
        System.setProperty("school.qr.url", chartUrl());
        return this;
    }

    /** Player ids currently registered through notification/set (type reg, not yet unreg). */
    public Set<String> playerIds() {
        synchronized (state) {
            return state.playerIds();
        }
    }

    /** What notification/set recorded for a player id: "username province_id city_id", or null. */
    public String registration(String playerId) {
        synchronized (state) {
            return state.players.get(playerId);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        ApiServer s = start(port);
        System.out.println("School API server stand-in");
        System.out.println("  school API       " + s.apiUrl() + "   (-Dschool.api.url)");
        System.out.println("  information API  " + s.infoUrl() + "   (-Dschool.info.url)");
        System.out.println("  QR chart         " + s.chartUrl() + "   (-Dschool.qr.url)");
        System.out.println("Seeded users (username / password : roles):");
        for (State.User u : s.state.users.values()) {
            System.out.println("  " + u.username + " / " + u.password + " : " + String.join(", ", u.roles));
        }
        System.out.println("Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ---------------------------------------------------------------------

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) {
                route(ex, apiRoutes, path.substring(API.length()));
            } else if (path.startsWith(INFO)) {
                route(ex, infoRoutes, path.substring(INFO.length()));
            } else if (path.equals(CHART) || path.equals(CHART + "/")) {
                chart(ex);
            } else if (path.startsWith(FILES)) {
                file(ex, path.substring(FILES.length()));
            } else if (path.equals("/")) {
                Req r = Req.read(ex, gson);
                json(ex, 200, envelope("School API server stand-in", State.obj(
                        "api", r.origin() + API, "info", r.origin() + INFO, "chart", r.origin() + CHART), true));
            } else {
                json(ex, 404, envelope("Not Found.", null, false));
            }
        } catch (ApiError e) {
            json(ex, e.status, envelope(e.getMessage(), null, false));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, envelope("Server Error: " + e, null, false));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, List<Route> routes, String rest) throws IOException {
        while (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
        String[] segs = rest.split("/", -1);
        Route found = null;
        Map<String, String> params = null;
        boolean pathKnown = false;
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        for (Route rt : routes) {
            Map<String, String> m = rt.match(segs);
            if (m == null) continue;
            pathKnown = true;
            if (rt.method.equals(method)) {
                found = rt;
                params = m;
                break;
            }
        }
        if (found == null) throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "Method Not Allowed." : "Not Found.");
        Req r = Req.read(ex, gson);
        r.path.putAll(params);
        Object result;
        synchronized (state) {
            if (found.auth) r.user = authenticate(r);
            result = found.handler.handle(r);
        }
        if (result instanceof Ok) {
            Ok ok = (Ok) result;
            json(ex, 200, envelope(ok.message, ok.data, true));
        } else {
            json(ex, 200, envelope("Success", result, true));
        }
    }

    private State.User authenticate(Req r) {
        String h = r.header("Authorization");
        if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String username = state.tokens.get(h.substring(7).trim());
            State.User u = username == null ? null : state.users.get(username);
            if (u != null) return u;
        }
        throw new ApiError(401, "Unauthenticated.");
    }

    private Map<String, Object> envelope(String message, Object data, boolean withData) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("meta", State.obj("message", message));
        if (withData) m.put("data", data);
        return m;
    }

    private void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.flush();
        }
    }

    private void file(HttpExchange ex, String rest) throws IOException {
        String key = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        State.StoredFile f;
        synchronized (state) {
            f = state.files.get(key);
        }
        if (f == null || !"GET".equalsIgnoreCase(ex.getRequestMethod())) throw new ApiError(404, "Not Found.");
        send(ex, 200, f.contentType, f.data);
    }

    /** GET /chart?chs=300x300&cht=qr&chl=<text>[&choe=...]: a PNG QR code of chl (zxing core). */
    private void chart(HttpExchange ex) throws IOException {
        Req r = Req.read(ex, gson);
        if (!"qr".equalsIgnoreCase(r.str("cht"))) throw new ApiError(400, "Only cht=qr is served.");
        String chl = r.str("chl");
        if (chl == null || chl.isEmpty()) throw new ApiError(400, "The chl parameter is required.");
        int w = 300, h = 300;
        String chs = r.str("chs");
        if (chs != null && chs.toLowerCase(Locale.ROOT).contains("x")) {
            try {
                String[] wh = chs.toLowerCase(Locale.ROOT).split("x");
                w = Math.max(21, Math.min(1000, Integer.parseInt(wh[0].trim())));
                h = Math.max(21, Math.min(1000, Integer.parseInt(wh[1].trim())));
            } catch (RuntimeException e) {
                throw new ApiError(400, "chs must be <width>x<height>.");
            }
        }
        // choe is the output encoding; the app's URL ends with "choe=UTF-8%22", so any value is taken as UTF-8.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The margin is fixed at 2 modules and chld is never read, whereas the QR chart service
        // takes the error level and margin from chld and defaults the margin to 4.
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(chl, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            throw new ApiError(400, "Cannot encode chl: " + e.getMessage());
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    // ---- paging and checks -----------------------------------------------------------------

    /** A Laravel-style length-aware paginator over all items (per_page default 10, page default 1). */
    private Map<String, Object> paginate(Req r, List<?> all) {
        int per = Math.max(1, Math.min(100, r.intOr("per_page", 10)));
        int page = Math.max(1, r.intOr("page", 1));
        int total = all.size();
        int last = Math.max(1, (total + per - 1) / per);
        int from = Math.min(total, (page - 1) * per);
        int to = Math.min(total, from + per);
        String path = r.origin() + r.exchange.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("current_page", page);
        p.put("data", new ArrayList<>(all.subList(from, to)));
        p.put("first_page_url", pageUrl(r, path, per, 1));
        p.put("from", from < to ? from + 1 : null);
        p.put("last_page", last);
        p.put("last_page_url", pageUrl(r, path, per, last));
        p.put("next_page_url", page < last ? pageUrl(r, path, per, page + 1) : null);
        p.put("path", path);
        p.put("per_page", per);
        // Past the last page this links to the last page, unlike Laravel's paginator, which always
        // links to page - 1; for example page 7 of 3 gives page 3 here and page 6 in Laravel.
        p.put("prev_page_url", page > 1 ? pageUrl(r, path, per, Math.min(page - 1, last)) : null);
        p.put("to", from < to ? to : null);
        p.put("total", total);
        return p;
    }

    private static String pageUrl(Req r, String path, int per, int page) {
        StringBuilder sb = new StringBuilder(path).append('?');
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            if (e.getKey().equals("page") || e.getKey().equals("per_page")) continue;
            for (String v : e.getValue()) sb.append(enc(e.getKey())).append('=').append(enc(v)).append('&');
        }
        return sb.append("per_page=").append(per).append("&page=").append(page).toString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ApiError forbidden() {
        return new ApiError(403, "This action is unauthorized.");
    }

    private static ApiError required(String field) {
        return new ApiError(422, "The " + field.replace('_', ' ') + " field is required.");
    }

    private static void teaching(Req r) {
        if (!r.user.teaches()) throw forbidden();
    }

    private static int intPath(Req r, String name) {
        try {
            return Integer.parseInt(r.path.get(name));
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Not Found.");
        }
    }

    private State.Student childOf(Req r, Integer id) {
        if (!r.user.has("orangtua-wali")) throw forbidden();
        if (id == null) throw required("siswa_id");
        if (r.user.children == null || !r.user.children.contains(id)) {
            throw new ApiError(403, "Siswa tersebut bukan anak anda.");
        }
        State.Student s = state.students.get(id);
        if (s == null) throw new ApiError(404, "Siswa tidak ditemukan.");
        return s;
    }

    private State.Kbm ownKbm(Req r, int id) {
        for (State.Kbm k : state.kbms) if (k.id == id && r.user.username.equals(k.owner)) return k;
        throw new ApiError(404, "Data KBM tidak ditemukan.");
    }

    private static final Comparator<State.Kbm> NEWEST_KBM = new Comparator<State.Kbm>() {
        public int compare(State.Kbm a, State.Kbm b) {
            int c = b.createdAt.compareTo(a.createdAt);
            return c != 0 ? c : Integer.compare(b.id, a.id);
        }
    };

    // ---- endpoints -------------------------------------------------------------------------------

    private void api(String method, String pattern, boolean auth, Handler h) {
        apiRoutes.add(new Route(method, pattern, auth, h));
    }

    private void defineRoutes() {
        api("POST", "login", false, r -> {
            String username = r.text("username");
            String password = r.str("password");
            if (username == null) throw required("username");
            if (password == null || password.isEmpty()) throw required("password");
            State.User u = state.users.get(username);
            if (u == null || !u.password.equals(password)) {
                throw new ApiError(401, "Username atau password salah.");
            }
            String token = state.newToken();
            state.tokens.put(token, u.username);
            return new Ok("Login success", State.obj("token", token, "token_type", "Bearer",
                    "roles", new ArrayList<>(u.roles)));
        });

        api("GET", "list-children", true, r -> {
            List<Object> out = new ArrayList<>();
            if (r.user.children != null) {
                for (Integer id : r.user.children) {
                    State.Student s = state.students.get(id);
                    if (s != null) out.add(state.child(r.origin(), s));
                }
            }
            return out;
        });

        api("GET", "detail-profile", true, r -> state.profile(r.origin(), r.user));

        api("GET", "detail-profile/{roles}", true, r -> {
            String role = r.path.get("roles");
            State.User u = r.user;
            if (!u.has(role)) throw forbidden();
            Map<String, Object> d = State.obj("name", u.name);
            if (role.equals("siswa")) {
                State.Student s = u.studentId == null ? null : state.students.get(u.studentId);
                if (s != null) {
                    d.put("name", s.name);
                    d.put("nipd", s.nipd);
                }
            } else if (role.equals("orangtua-wali")) {
                d.put("nik", u.nik);
            } else {
                State.Teacher t = u.teacherId == null ? null : state.teachers.get(u.teacherId);
                d.put("nip", u.nip != null ? u.nip : t == null ? null : t.nip);
            }
            d.put("photo", state.photoUrl(r.origin(), u.photo));
            return d;
        });

        api("POST", "profile-update", true, r -> {
            String password = r.str("password");
            Req.Part photo = r.files.get("photo");
            boolean hasPassword = password != null && !password.trim().isEmpty();
            boolean hasPhoto = photo != null && photo.data.length > 0;
            if (!hasPassword && !hasPhoto) throw new ApiError(422, "Required File image or password");
            if (hasPassword) r.user.password = password;
            if (hasPhoto) r.user.photo = state.storeFile(photo);
            return new Ok("Profile updated", State.obj("username", r.user.username,
                    "photo", state.photoUrl(r.origin(), r.user.photo)));
        });

        api("POST", "notification/set", true, r -> {
            String type = r.text("type");
            String player = r.text("player_id");
            if (type == null) throw required("type");
            if (player == null) throw required("player_id");
            if (type.equals("reg")) {
                state.players.put(player, r.user.username + " " + r.str("province_id") + " " + r.str("city_id"));
            } else if (type.equals("unreg")) {
                state.players.remove(player);
            } else {
                throw new ApiError(422, "The selected type is invalid.");
            }
            return new Ok(type.equals("reg") ? "Player registered" : "Player unregistered",
                    State.obj("type", type, "player_id", player));
        });

        // ---- timetable ----
        api("GET", "orangtua-wali/children/jadwal-pelajaran", true, r -> {
            State.Student s = childOf(r, r.integer("siswa_id"));
            String day = r.text("day");
            if (day == null) throw required("day");
            return state.lessons(day, s.classId, 0);
        });

        api("GET", "{roles}/jadwal-pelajaran/{day}", true, r -> {
            String role = r.path.get("roles");
            String day = r.path.get("day");
            if (role.equals("siswa")) {
                if (!r.user.has("siswa") || r.user.studentId == null) throw forbidden();
                return state.lessons(day, state.students.get(r.user.studentId).classId, 0);
            }
            if (role.equals("guru")) {
                teaching(r);
                if (r.user.teacherId == null) return new ArrayList<>();
                return state.lessons(day, 0, r.user.teacherId);
            }
            throw new ApiError(404, "Not Found.");
        });

        // ---- presence ----
        api("GET", "children-presence/{id_child}", true, r -> {
            State.Student s = childOf(r, intPath(r, "id_child"));
            return state.week("s:" + s.id, s.week);
        });

        api("GET", "siswa/presence", true, r -> {
            if (!r.user.has("siswa") || r.user.studentId == null) throw forbidden();
            State.Student s = state.students.get(r.user.studentId);
            return state.week("s:" + s.id, s.week);
        });

        api("GET", "guru/presence/today", true, r -> {
            teaching(r);
            return state.week("u:" + r.user.username, r.user.week);
        });

        api("POST", "guru/kbm/confirm/kehadiran-guru", true, r -> {
            teaching(r);
            String id = r.text("id");
            if (id == null) throw required("id");
            LocalDate today = LocalDate.now();
            state.record("u:" + r.user.username, today, "hadir");
            return new Ok("Kehadiran guru tercatat", State.obj("id", id, "date", today.toString(),
                    "time", State.stamp(LocalDateTime.now().withNano(0)), "status", "hadir",
                    "status_format", state.status("hadir")));
        });

        // ---- teaching log (KBM) ----
        api("GET", "guru/kbm", true, r -> {
            teaching(r);
            List<State.Kbm> own = new ArrayList<>();
            for (State.Kbm k : state.kbms) if (r.user.username.equals(k.owner)) own.add(k);
            Collections.sort(own, NEWEST_KBM);
            List<Object> rows = new ArrayList<>();
            for (State.Kbm k : own) rows.add(state.kbm(k));
            return paginate(r, rows);
        });

        api("POST", "guru/kbm/create", true, r -> {
            teaching(r);
            Integer jadwalId = r.integer("jadwal_id");
            String materi = r.text("materi_ajar");
            if (jadwalId == null) throw required("jadwal_id");
            if (materi == null) throw required("materi_ajar");
            State.Lesson l = state.lessons.get(jadwalId);
            if (l == null) throw new ApiError(422, "The selected jadwal id is invalid.");
            if (r.user.teacherId == null || l.teacherId != r.user.teacherId) {
                throw new ApiError(403, "Jadwal tersebut bukan jadwal anda.");
            }
            State.Kbm k = state.newKbm(jadwalId, r.user.username, materi);
            String kendala = r.str("kendala");
            if (kendala != null) k.kendala = kendala;
            return new Ok("KBM created", state.kbm(k));
        });

        api("POST", "guru/kbm/{id_jadwal}/update", true, r -> {
            teaching(r);
            int jadwalId = intPath(r, "id_jadwal");
            State.Kbm found = null;
            for (State.Kbm k : state.kbms) {
                if (k.jadwalId == jadwalId && r.user.username.equals(k.owner)
                        && (found == null || NEWEST_KBM.compare(k, found) < 0)) found = k;
            }
            if (found == null) throw new ApiError(404, "Data KBM tidak ditemukan.");
            String materi = r.text("materi_ajar");
            if (materi == null) throw required("materi_ajar");
            found.materiAjar = materi;
            if (r.str("kendala") != null) found.kendala = r.str("kendala");
            if (r.str("anecdotal") != null) found.anecdotal = r.str("anecdotal");
            found.updatedAt = LocalDateTime.now().withNano(0);
            return new Ok("KBM updated", state.kbm(found));
        });

        api("POST", "guru/kbm/{id_kbm}/delete", true, r -> {
            teaching(r);
            State.Kbm k = ownKbm(r, intPath(r, "id_kbm"));
            Map<String, Object> shape = state.kbm(k);
            state.kbms.remove(k);
            for (Iterator<State.Attendance> it = state.attendance.iterator(); it.hasNext(); ) {
                if (it.next().kbmId == k.id) it.remove();
            }
            return new Ok("KBM deleted", shape);
        });

        api("GET", "guru/kbm/{id_kbm}/kehadiran-siswa", true, r -> {
            teaching(r);
            State.Kbm k = ownKbm(r, intPath(r, "id_kbm"));
            List<Object> out = new ArrayList<>();
            for (State.Attendance a : state.attendanceOf(k.id)) out.add(state.attendance(a));
            return out;
        });

        api("POST", "guru/kbm/{id_kbm}/update-kehadiran-siswa", true, r -> {
            teaching(r);
            State.Kbm k = ownKbm(r, intPath(r, "id_kbm"));
            List<String> ids = r.list("presence_id");
            List<String> statuses = r.list("presence_status");
            if (ids == null || ids.isEmpty()) throw required("presence_id");
            if (statuses == null || statuses.isEmpty()) throw required("presence_status");
            if (ids.size() != statuses.size()) {
                throw new ApiError(422, "presence_id and presence_status must have the same length.");
            }
            List<State.Attendance> rows = state.attendanceOf(k.id);
            List<State.Attendance> targets = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                State.Attendance hit = null;
                for (State.Attendance a : rows) if (String.valueOf(a.id).equals(ids.get(i))) hit = a;
                if (hit == null) throw new ApiError(422, "The selected presence id is invalid.");
                if (!State.ATTENDANCE.contains(statuses.get(i))) {
                    throw new ApiError(422, "The selected presence status is invalid.");
                }
                targets.add(hit);
            }
            for (int i = 0; i < targets.size(); i++) {
                State.Attendance a = targets.get(i);
                a.status = statuses.get(i);
                state.record("s:" + a.studentId, k.createdAt.toLocalDate(), a.status);
            }
            List<Object> out = new ArrayList<>();
            for (State.Attendance a : rows) out.add(state.attendance(a));
            return new Ok("Presence updated", out);
        });

        // ---- directories ----
        api("GET", "list-guru", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (State.Teacher t : state.teachers.values()) rows.add(state.guru(r.origin(), t));
            return paginate(r, rows);
        });

        api("GET", "list-teman", true, r -> {
            Set<Integer> classes = new java.util.LinkedHashSet<>();
            Set<Integer> exclude = new java.util.HashSet<>();
            if (r.user.studentId != null && state.students.containsKey(r.user.studentId)) {
                classes.add(state.students.get(r.user.studentId).classId);
                exclude.add(r.user.studentId);
            } else if (r.user.children != null && !r.user.children.isEmpty()) {
                for (Integer c : r.user.children) {
                    State.Student s = state.students.get(c);
                    if (s != null) classes.add(s.classId);
                    exclude.add(c);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (State.Student s : state.students.values()) {
                if (exclude.contains(s.id) || (!classes.isEmpty() && !classes.contains(s.classId))) continue;
                rows.add(state.teman(r.origin(), s));
            }
            return paginate(r, rows);
        });

        // ---- permits ----
        api("GET", "{roles}/perizinan/history", true, r -> {
            String role = r.path.get("roles");
            List<State.Permit> list = new ArrayList<>();
            if (role.equals("orangtua-wali")) {
                if (!r.user.has("orangtua-wali")) throw forbidden();
                for (State.Permit p : state.permits) {
                    if (p.siswaId != null && r.user.children != null && r.user.children.contains(p.siswaId)) list.add(p);
                }
            } else if (role.equals("guru")) {
                teaching(r);
                for (State.Permit p : state.permits) {
                    if (p.siswaId == null && r.user.username.equals(p.username)) list.add(p);
                }
            } else {
                throw new ApiError(404, "Not Found.");
            }
            Collections.sort(list, new Comparator<State.Permit>() {
                public int compare(State.Permit a, State.Permit b) {
                    int c = b.createdAt.compareTo(a.createdAt);
                    return c != 0 ? c : Integer.compare(b.id, a.id);
                }
            });
            List<Object> out = new ArrayList<>();
            for (State.Permit p : list) out.add(state.permit(r.origin(), p));
            return out;
        });

        api("POST", "{roles}/perizinan/create", true, r -> {
            String role = r.path.get("roles");
            Integer siswaId = null;
            String sentId = r.str("siswa_id");
            if (sentId != null && !sentId.trim().matches("\\d+")) {
                throw new ApiError(422, "The siswa id must be an integer.");
            }
            if (role.equals("guru")) {
                teaching(r);
            } else if (role.equals("siswa")) {
                Integer asked = r.integer("siswa_id");
                if (r.user.has("orangtua-wali")) {
                    siswaId = childOf(r, asked).id;
                } else if (r.user.has("siswa") && r.user.studentId != null) {
                    if (asked != null && !asked.equals(r.user.studentId)) throw forbidden();
                    siswaId = r.user.studentId;
                } else {
                    throw forbidden();
                }
            } else {
                throw new ApiError(404, "Not Found.");
            }
            String status = r.text("status");
            if (status == null) throw required("status");
            Req.Part file = r.files.get("photo");
            String key = file != null && file.data.length > 0 ? state.storeFile(file) : null;
            State.Permit p = state.newPermit(r.user.username, siswaId, status, r.str("keterangan"), key);
            return new Ok("Data perizinan berhasil dikirim", state.permit(r.origin(), p));
        });

        // ---- information ----
        api("GET", "information", true, r -> {
            String category = r.text("category");
            List<State.Info> list = new ArrayList<>();
            for (State.Info i : state.information) {
                if (!"school".equals(i.source) || i.isActive == 0) continue;
                if (category != null && !category.equalsIgnoreCase(i.category)) continue;
                list.add(i);
            }
            return paginate(r, infoRows(list));
        });

        infoRoutes.add(new Route("GET", "information", false, r -> {
            Integer province = r.integer("province_id");
            String city = r.text("city_id");
            List<State.Info> list = new ArrayList<>();
            for (State.Info i : state.information) {
                if (!"info".equals(i.source) || i.isActive == 0) continue;
                if (province != null && !province.equals(i.provinceId)) continue;
                if (city != null ? !city.equals(i.cityId) : (province != null && i.cityId != null)) continue;
                list.add(i);
            }
            return paginate(r, infoRows(list));
        }));
    }

    private List<Object> infoRows(List<State.Info> list) {
        Collections.sort(list, new Comparator<State.Info>() {
            public int compare(State.Info a, State.Info b) {
                int c = b.createdAt.compareTo(a.createdAt);
                return c != 0 ? c : Integer.compare(b.id, a.id);
            }
        });
        List<Object> rows = new ArrayList<>();
        for (State.Info i : list) rows.add(state.info(i));
        return rows;
    }
}
