/*
 * Stand-in part: request parsing of the school API server stand-in (see ApiServer), which stands
 * in for the schools' backend (RestService / RestServiceInfo hosts). Reads the query string and a
 * form-urlencoded, JSON or multipart/form-data body into one input, as the backend's framework does.
 */
package schoolapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One request: method, path parameters, inputs (query, form, JSON, multipart) and uploaded files. */
final class Req {

    static final int MAX_BODY = 20 * 1024 * 1024;

    /** An uploaded file part. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final HttpExchange exchange;
    final String method;
    final Map<String, String> path = new LinkedHashMap<>();
    final Map<String, List<String>> query;
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    JsonObject json;
    /** The authenticated user, set by the router for routes behind auth. */
    State.User user;

    private Req(HttpExchange exchange) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        this.query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
    }

    static Req read(HttpExchange exchange, Gson gson) throws IOException {
        Req r = new Req(exchange);
        if ("GET".equals(r.method) || "HEAD".equals(r.method)) return r;
        byte[] body = readBody(exchange.getRequestBody());
        if (body.length == 0) return r;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            r.parseMultipart(body, boundary(type));
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            r.fields.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (lower.contains("json") || text.startsWith("{")) {
                try {
                    JsonElement e = gson.fromJson(text, JsonElement.class);
                    if (e != null && e.isJsonObject()) r.json = e.getAsJsonObject();
                    else throw new ApiServer.ApiError(400, "The request body must be a JSON object.");
                } catch (JsonParseException e) {
                    throw new ApiServer.ApiError(400, "Malformed JSON body.");
                }
            }
        }
        return r;
    }

    /** Base URL as the client reached this server ("http://host:port"), for absolute links. */
    String origin() {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        return "http://" + host;
    }

    /** A scalar input: JSON member, then form or multipart field, then query parameter. */
    String str(String name) {
        if (json != null && json.has(name)) {
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        List<String> v = fields.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        v = query.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        return null;
    }

    /** A trimmed, non-empty input, or null; the literal text "null" counts as absent. */
    String text(String name) {
        String s = str(name);
        if (s == null) return null;
        s = s.trim();
        return s.isEmpty() || "null".equals(s) ? null : s;
    }

    /** An integer input, or null when absent; 422 when present but not a number. */
    Integer integer(String name) {
        String s = text(name);
        if (s == null) return null;
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(422, "The " + name.replace('_', ' ') + " must be an integer.");
        }
    }

    /** An integer input with a fallback for absent or malformed values (paging parameters). */
    int intOr(String name, int fallback) {
        String s = text(name);
        if (s == null) return fallback;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A list input: JSON array, or repeated form fields "name" / "name[]". Null when absent. */
    List<String> list(String name) {
        if (json != null && json.has(name)) {
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull()) return null;
            List<String> out = new ArrayList<>();
            if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                for (JsonElement x : a) out.add(x == null || x.isJsonNull() ? null : x.getAsString());
            } else {
                out.add(e.getAsString());
            }
            return out;
        }
        List<String> v = fields.get(name + "[]");
        if (v == null) v = fields.get(name);
        return v == null ? null : new ArrayList<>(v);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    // ----------------------------------------------------------------------------------------

    static Map<String, List<String>> parseUrlEncoded(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> list = out.get(k);
            if (list == null) {
                list = new ArrayList<>();
                out.put(k, list);
            }
            list.add(v);
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new ApiServer.ApiError(413, "The request body is too large.");
        }
        return out.toByteArray();
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length()).trim();
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        throw new ApiServer.ApiError(400, "Multipart body without boundary.");
    }

    /** Minimal multipart/form-data reader: text parts become fields, parts with a filename files. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new ApiServer.ApiError(400, "Malformed multipart body.");
        pos += delim.length;
        while (true) {
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') return; // closing delimiter
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) throw new ApiServer.ApiError(400, "Malformed multipart body.");
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            int start = headEnd + 4;
            int end = indexOf(body, next, start);
            if (end < 0) throw new ApiServer.ApiError(400, "Malformed multipart body.");
            byte[] data = new byte[end - start];
            System.arraycopy(body, start, data, 0, data.length);
            addPart(head, data);
            pos = end + next.length;
        }
    }

    private void addPart(String head, byte[] data) {
        String name = null, filename = null, type = null;
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-type")) type = value;
            if (key.equals("content-disposition")) {
                name = dispositionParam(value, "name");
                filename = dispositionParam(value, "filename");
            }
        }
        if (name == null) return;
        if (filename != null) {
            files.put(name, new Part(name, filename, type, data));
        } else {
            List<String> list = fields.get(name);
            if (list == null) {
                list = new ArrayList<>();
                fields.put(name, list);
            }
            list.add(new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String dispositionParam(String disposition, String param) {
        for (String p : disposition.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(param)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
