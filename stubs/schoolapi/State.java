/*
 * Stand-in part: the in-memory data of the school API server stand-in (see ApiServer), which
 * stands in for the schools' backend. Seeded from stubs/schoolapi/seed.json; every write of the
 * API changes it, and later reads show the change. One State per server instance.
 */
package schoolapi;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the school data in memory for the routes. load() parses seed.json with Gson, which maps
 * the snake_case keys to these fields. The constructor then builds the lookup maps, keyed by id or
 * username. Users and lessons must be indexed before the seeded lessons are replayed: each seeded
 * lesson gets an owner, a timestamp counted back from today and one attendance row per student of
 * that class, defaulting to hadir. Those rows also feed the presence map that week() and
 * teacherToday() read. The shaping methods turn rows into ordered maps for responses. newKbm and
 * newPermit append rows with ids that follow the highest seeded id.
 */
final class State {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> DAYS = Arrays.asList("Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu");
    static final List<String> ATTENDANCE = Arrays.asList("hadir", "izin", "sakit", "tidak_hadir");
    static final List<String> TEACHING_ROLES = Arrays.asList("guru", "staff", "kepsek");

    // ---- seed shapes (snake_case in seed.json) ---------------------------------------------

    static final class Seed {
        Map<String, StatusDef> statuses;
        List<SchoolClass> classes;
        List<Subject> subjects;
        List<Teacher> teachers;
        List<Student> students;
        List<User> users;
        List<Lesson> timetable;
        List<KbmSeed> kbm;
        List<Permit> permits;
        List<Info> information;
    }

    static final class StatusDef {
        String label;
        String hexColor;
        String color;
    }

    static final class SchoolClass {
        int id;
        String name;
    }

    static final class Subject {
        int id;
        String code;
        String name;
    }

    static final class Teacher {
        int id;
        String nip;
        String name;
        String today;
    }

    static final class Student {
        int id;
        int nipd;
        String name;
        int classId;
        Map<String, String> week;
    }

    static final class User {
        String username;
        String password;
        String name;
        List<String> roles;
        Integer teacherId;
        Integer studentId;
        String nip;
        String nik;
        List<Integer> children;
        Map<String, String> week;
        /** Key of the uploaded profile photo in files, or null. */
        transient String photo;

        boolean has(String role) {
            return roles != null && roles.contains(role);
        }

        boolean teaches() {
            for (String r : TEACHING_ROLES) if (has(r)) return true;
            return false;
        }
    }

    static final class Lesson {
        int id;
        String day;
        String startTime;
        String endTime;
        int subjectId;
        int classId;
        int teacherId;
        String desc;
    }

    static final class KbmSeed {
        int id;
        int jadwalId;
        String materiAjar;
        String kendala;
        String anecdotal;
        int daysAgo;
        Map<String, String> attendance;
    }

    static final class Kbm {
        int id;
        int jadwalId;
        String owner;
        String materiAjar;
        String kendala;
        String anecdotal;
        LocalDateTime createdAt;
        LocalDateTime updatedAt;
    }

    static final class Attendance {
        int id;
        int kbmId;
        int studentId;
        String status;
    }

    static final class Permit {
        int id;
        String username;
        Integer siswaId;
        String status;
        String keterangan;
        int daysAgo;
        int isApprove;
        /** Key of the uploaded file in files, or null. */
        transient String photo;
        transient LocalDateTime createdAt;
        transient LocalDateTime updatedAt;
    }

    static final class Info {
        int id;
        String source;
        Integer provinceId;
        String cityId;
        String category;
        String title;
        String content;
        Integer author;
        Integer isActive;
        int daysAgo;
        boolean noDate;
        transient LocalDateTime createdAt;
    }

    static final class StoredFile {
        final String name;
        final String contentType;
        final byte[] data;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    // ---- state --------------------------------------------------------------------------------

    final Map<String, StatusDef> statuses;
    final Map<Integer, SchoolClass> classes = new LinkedHashMap<>();
    final Map<Integer, Subject> subjects = new LinkedHashMap<>();
    final Map<Integer, Teacher> teachers = new LinkedHashMap<>();
    final Map<Integer, Student> students = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Lesson> lessons = new LinkedHashMap<>();
    final List<Kbm> kbms = new ArrayList<>();
    final List<Attendance> attendance = new ArrayList<>();
    final List<Permit> permits = new ArrayList<>();
    final List<Info> information = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    /** player id -> "username province city" of the registration. */
    final Map<String, String> players = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** Recorded presence: "u:<username>" or "s:<student id>" -> date -> status key. */
    final Map<String, Map<LocalDate, String>> presence = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextKbm, nextAttendance, nextPermit;

    State(Seed seed) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        statuses = seed.statuses;
        for (SchoolClass c : seed.classes) classes.put(c.id, c);
        for (Subject s : seed.subjects) subjects.put(s.id, s);
        for (Teacher t : seed.teachers) teachers.put(t.id, t);
        for (Student s : seed.students) students.put(s.id, s);
        for (User u : seed.users) users.put(u.username, u);
        for (Lesson l : seed.timetable) lessons.put(l.id, l);
        for (KbmSeed k : seed.kbm) {
            Lesson lesson = lessons.get(k.jadwalId);
            Kbm row = new Kbm();
            row.id = k.id;
            row.jadwalId = k.jadwalId;
            row.owner = ownerOf(lesson);
            row.materiAjar = k.materiAjar;
            row.kendala = k.kendala;
            row.anecdotal = k.anecdotal;
            row.createdAt = LocalDate.now().minusDays(k.daysAgo).atTime(LocalTime.parse(lesson.startTime));
            row.updatedAt = row.createdAt;
            kbms.add(row);
            nextKbm = Math.max(nextKbm, row.id);
            addAttendance(row);
            for (Attendance a : attendanceOf(row.id)) {
                String status = k.attendance == null ? null : k.attendance.get(String.valueOf(a.studentId));
                a.status = status == null ? "hadir" : status;
                record("s:" + a.studentId, row.createdAt.toLocalDate(), a.status);
            }
        }
        for (Permit p : seed.permits) {
            p.createdAt = now.minusDays(p.daysAgo).withHour(7).withMinute(15).withSecond(0);
            p.updatedAt = p.createdAt;
            permits.add(p);
            nextPermit = Math.max(nextPermit, p.id);
        }
        for (Info i : seed.information) {
            i.createdAt = now.minusDays(i.daysAgo).withHour(8).withMinute(0).withSecond(0);
            if (i.isActive == null) i.isActive = 1;
            information.add(i);
        }
    }

    static State load() {
        try (Reader r = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            return new State(gson.fromJson(r, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed of the school API server", e);
        }
    }

    /** seed.json: system property school.api.seed, then the class path, then stubs/schoolapi/ under the working directory. */
    private static InputStream openSeed() throws IOException {
        String prop = System.getProperty("school.api.seed");
        if (prop != null) return new FileInputStream(prop);
        InputStream in = State.class.getResourceAsStream("/schoolapi/seed.json");
        if (in != null) return in;
        File f = new File("stubs/schoolapi/seed.json");
        if (f.isFile()) return new FileInputStream(f);
        throw new IOException("seed.json not found (class path /schoolapi/seed.json, ./stubs/schoolapi/seed.json or -Dschool.api.seed)");
    }

    // ---- helpers -------------------------------------------------------------------------------

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String stamp(LocalDateTime t) {
        return t == null ? null : t.format(STAMP);
    }

    static String dayName(LocalDate d) {
        return DAYS.get(d.getDayOfWeek().getValue() - 1);
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    private String ownerOf(Lesson lesson) {
        for (User u : users.values()) if (u.teacherId != null && u.teacherId == lesson.teacherId) return u.username;
        return null;
    }

    User userOfTeacher(int teacherId) {
        for (User u : users.values()) if (u.teacherId != null && u.teacherId == teacherId) return u;
        return null;
    }

    User userOfStudent(int studentId) {
        for (User u : users.values()) if (u.studentId != null && u.studentId == studentId) return u;
        return null;
    }

    String photoUrl(String origin, String key) {
        if (key == null) return null;
        StoredFile f = files.get(key);
        return f == null ? null : origin + ApiServer.FILES + key + "/" + f.name;
    }

    String storeFile(Req.Part part) {
        String key = newToken().substring(0, 16);
        String name = part.filename == null || part.filename.isEmpty() ? "file" : new File(part.filename).getName();
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String type = part.contentType;
        if (type == null || type.contains("*")) {
            type = java.net.URLConnection.guessContentTypeFromName(name);
            if (type == null) type = "application/octet-stream";
        }
        files.put(key, new StoredFile(name, type, part.data));
        return key;
    }

    void record(String who, LocalDate date, String status) {
        Map<LocalDate, String> m = presence.get(who);
        if (m == null) {
            m = new HashMap<>();
            presence.put(who, m);
        }
        m.put(date, status);
    }

    Map<String, Object> status(String key) {
        StatusDef d = statuses.get(key);
        if (d == null) d = statuses.get("belum");
        return obj("hexColor", d.hexColor, "color", d.color, "label", d.label);
    }

    /** This week's days up to today: recorded status, else the seeded week pattern (past days, default hadir), else "belum". */
    List<Map<String, Object>> week(String who, Map<String, String> pattern) {
        LocalDate today = LocalDate.now();
        Map<LocalDate, String> rec = presence.get(who);
        List<Map<String, Object>> out = new ArrayList<>();
        for (LocalDate d = today.with(DayOfWeek.MONDAY); !d.isAfter(today); d = d.plusDays(1)) {
            String s = rec == null ? null : rec.get(d);
            if (s == null && d.isBefore(today)) {
                s = pattern == null ? null : pattern.get(dayName(d));
                if (s == null) s = "hadir";
            }
            if (s == null) s = "belum";
            out.add(obj("title", dayName(d), "status", status(s)));
        }
        return out;
    }

    String teacherToday(Teacher t) {
        User u = userOfTeacher(t.id);
        if (u != null) {
            Map<LocalDate, String> rec = presence.get("u:" + u.username);
            String s = rec == null ? null : rec.get(LocalDate.now());
            return s == null ? "belum" : s;
        }
        return t.today == null ? "belum" : t.today;
    }

    // ---- shapes ---------------------------------------------------------------------------------

    Map<String, Object> lesson(Lesson l) {
        Subject s = subjects.get(l.subjectId);
        SchoolClass c = classes.get(l.classId);
        return obj("id", l.id, "day", l.day, "start_time", l.startTime, "end_time", l.endTime,
                "mata_pelajaran", s == null ? null : obj("code", s.code, "name", s.name, "id", s.id),
                "class", c == null ? null : obj("name", c.name, "id", c.id),
                "desc", l.desc);
    }

    List<Map<String, Object>> lessons(String day, int classId, int teacherId) {
        List<Lesson> list = new ArrayList<>();
        for (Lesson l : lessons.values()) {
            if (!l.day.equalsIgnoreCase(day)) continue;
            if (classId > 0 && l.classId != classId) continue;
            if (teacherId > 0 && l.teacherId != teacherId) continue;
            list.add(l);
        }
        Collections.sort(list, new Comparator<Lesson>() {
            public int compare(Lesson a, Lesson b) {
                return a.startTime.compareTo(b.startTime);
            }
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Lesson l : list) out.add(lesson(l));
        return out;
    }

    Map<String, Object> kbm(Kbm k) {
        Lesson l = lessons.get(k.jadwalId);
        return obj("id", k.id, "anecdotal", k.anecdotal, "jadwal", l == null ? null : lesson(l),
                "materi_ajar", k.materiAjar, "kendala", k.kendala,
                "created_at", stamp(k.createdAt), "updated_at", stamp(k.updatedAt));
    }

    void addAttendance(Kbm k) {
        Lesson l = lessons.get(k.jadwalId);
        for (Student s : students.values()) {
            if (l == null || s.classId != l.classId) continue;
            Attendance a = new Attendance();
            a.id = ++nextAttendance;
            a.kbmId = k.id;
            a.studentId = s.id;
            attendance.add(a);
        }
    }

    List<Attendance> attendanceOf(int kbmId) {
        List<Attendance> out = new ArrayList<>();
        for (Attendance a : attendance) if (a.kbmId == kbmId) out.add(a);
        return out;
    }

    Map<String, Object> attendance(Attendance a) {
        Student s = students.get(a.studentId);
        return obj("id", a.id, "siswa", s == null ? null : obj("name", s.name, "nipd", s.nipd),
                "status_format", status(a.status == null ? "belum" : a.status), "status", a.status);
    }

    Map<String, Object> child(String origin, Student s) {
        User u = userOfStudent(s.id);
        return obj("id", s.id, "name", s.name, "nipd", s.nipd, "photo", u == null ? null : photoUrl(origin, u.photo));
    }

    Map<String, Object> teman(String origin, Student s) {
        User u = userOfStudent(s.id);
        SchoolClass c = classes.get(s.classId);
        return obj("id", s.id, "nipd", s.nipd, "name", s.name, "className", c == null ? null : c.name,
                "photo", u == null ? null : photoUrl(origin, u.photo));
    }

    Map<String, Object> guru(String origin, Teacher t) {
        User u = userOfTeacher(t.id);
        return obj("id", t.id, "nip", t.nip, "name", t.name, "photo", u == null ? null : photoUrl(origin, u.photo),
                "presenceGuru", status(teacherToday(t)));
    }

    Map<String, Object> permit(String origin, Permit p) {
        Student s = p.siswaId == null ? null : students.get(p.siswaId);
        User by = users.get(p.username);
        return obj("id", p.id, "siswa", s == null ? null : obj("id", s.id, "name", s.name, "nipd", s.nipd),
                "user", by == null ? null : obj("username", by.username, "name", by.name),
                "status", p.status, "keterangan", p.keterangan, "photo", photoUrl(origin, p.photo),
                "is_approve", p.isApprove, "created_at", stamp(p.createdAt), "updated_at", stamp(p.updatedAt));
    }

    Map<String, Object> info(Info i) {
        return obj("id", i.id, "title", i.title, "content", i.content,
                "date", i.noDate ? null : stamp(i.createdAt), "created_at", stamp(i.createdAt),
                "updated_at", stamp(i.createdAt), "is_active", i.isActive, "province_id", i.provinceId,
                "city_id", i.cityId, "author", i.author, "category", i.category);
    }

    Map<String, Object> profile(String origin, User u) {
        return obj("username", u.username, "name", u.name, "photo", photoUrl(origin, u.photo),
                "listRole", new ArrayList<>(u.roles));
    }

    // ---- writes used by the routes -------------------------------------------------------------

    Kbm newKbm(int jadwalId, String owner, String materi) {
        Kbm k = new Kbm();
        k.id = ++nextKbm;
        k.jadwalId = jadwalId;
        k.owner = owner;
        k.materiAjar = materi;
        k.createdAt = LocalDateTime.now().withNano(0);
        k.updatedAt = k.createdAt;
        kbms.add(k);
        addAttendance(k);
        return k;
    }

    Permit newPermit(String username, Integer siswaId, String status, String keterangan, String photoKey) {
        Permit p = new Permit();
        p.id = ++nextPermit;
        p.username = username;
        p.siswaId = siswaId;
        p.status = status;
        p.keterangan = keterangan;
        p.photo = photoKey;
        p.isApprove = 0;
        p.createdAt = LocalDateTime.now().withNano(0);
        p.updatedAt = p.createdAt;
        permits.add(p);
        return p;
    }

    Set<String> playerIds() {
        return new LinkedHashSet<>(players.keySet());
    }
}
