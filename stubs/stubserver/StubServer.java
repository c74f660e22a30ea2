// A stand-in for the app's server: the /employee/... HTTP API on 127.0.0.1 (JDK HttpServer + Gson), state in memory, seeded from seed/*.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Start: {@code StubServer s = StubServer.start(); AppConfig.setURL_MAIN(s.url()); ... s.reset(); ... s.stop();}
 * Signed in: {@code String jwt = s.signIn("1001")} (the seeded users are in seed/users.json), or the login paths.
 * {@code s.log} lists the requests seen ("POST /employee/..."), {@code s.db} the state.
 * <p>
 * Routes: a class {@code stubserver.XxxRoutes implements StubServer.Routes} whose {@code register(s)} calls
 * {@code s.post("/employee/...", r -> payload)} / {@code s.get(...)} (a path ending in "*" matches a prefix).
 * Add its simple name to {@link #ROUTES}; a listed class that is absent is skipped.
 * A handler returns the payload, sent as {@code {"code":"1","message":..,"errors":"","body":p,"result":p}}
 * (the app's BaseResult; it reads body or result), or a {@link Reply}: {@code fail(msg)} (code "-1"),
 * {@code raw(...)}. {@code r.user()} is the caller: the jwt in the body or a jwt/access_jwt/token header, else
 * body userId, else the last user signed in; a jwt that was not issued gives code {@link #INVALID}.
 * <p>
 * State: {@code s.db} holds every seed/*.json file's top-level keys (arrays of JsonObjects; a key in two files is
 * joined); "{url}" in the seed becomes this server's url. {@code reset()} reloads it and forgets sign-ins and uploads.
 * Uploads: {@code getSignInfo} hands out {@code host = url + "upload"}; a multipart POST there stores the
 * "file" part under "key", served back by GET {@code /files/<key>}; the seed's "blobs" {key: text} too.
 */
public final class StubServer {
    public static final String OK = "1", FAIL = "-1", INVALID = "401";
    static final String[] ROUTES = {"UserRoutes", "OrderRoutes", "TaskRoutes", "NewsRoutes", "WorkbenchRoutes", "EpassRoutes", "CloudRoutes"};
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public interface Routes { void register(StubServer s); }

    public interface Handler { Object handle(Req r) throws Exception; }

    /** A reply other than the success envelope. */
    public static final class Reply {
        final int status; final String type; final byte[] bytes;
        Reply(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    static final class Invalid extends RuntimeException { Invalid(String m) { super(m); } }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    public JsonObject db;
    /** jwt → user id */
    public final Map<String, String> sessions = new HashMap<>();
    /** uploaded or seeded file bytes by key */
    public final Map<String, byte[]> blobs = new HashMap<>();
    /** every request seen since reset, as "METHOD /path" */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    public String lastUserId;
    private int seq;

    private StubServer(HttpServer http) { this.http = http; }

    public static StubServer start() {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            StubServer s = new StubServer(h);
            for (String n : ROUTES) {
                Class<?> c;
                try { c = Class.forName("stubserver." + n); } catch (ClassNotFoundException e) { continue; }
                ((Routes) c.getDeclaredConstructor().newInstance()).register(s);
            }
            s.post("/upload", r -> {
                if (r.s("key") == null || !r.files.containsKey("file")) return raw(400, "text/plain", "key and file are required");
                s.blobs.put(r.s("key"), r.files.get("file"));
                return raw(200, "text/plain", "");
            });
            s.get("/files/*", r -> {
                byte[] b = s.blobs.get(r.path.substring("/files/".length()));
                return b == null ? new Reply(404, "text/plain", new byte[0]) : new Reply(200, "application/octet-stream", b);
            });
            h.createContext("/", s::serve);
            h.start();
            s.reset();
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public synchronized void reset() {
        db = new JsonObject();
        File[] fs = seedDir().listFiles((d, n) -> n.endsWith(".json"));
        Arrays.sort(fs);
        try {
            for (File f : fs) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{url}", url());
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement was = db.get(e.getKey()), v = e.getValue();
                    if (was != null && was.isJsonArray() && v.isJsonArray()) was.getAsJsonArray().addAll(v.getAsJsonArray());
                    else if (was != null && was.isJsonObject() && v.isJsonObject())
                        for (Map.Entry<String, JsonElement> f2 : v.getAsJsonObject().entrySet()) was.getAsJsonObject().add(f2.getKey(), f2.getValue());
                    else db.add(e.getKey(), v);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        sessions.clear(); blobs.clear(); log.clear(); lastUserId = null; seq = 1000;
        if (db.has("blobs"))
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("blobs").entrySet())
                blobs.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
    }

    private static File seedDir() {
        String p = System.getProperty("stubserver.seed");
        if (p != null) return new File(p);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File s = new File(d, "stubs/stubserver/seed");
            if (s.isDirectory()) return s;
        }
        throw new IllegalStateException("stubs/stubserver/seed not found");
    }

    public void get(String path, Handler h) { routes.put("GET " + path, h); }

    public void post(String path, Handler h) { routes.put("POST " + path, h); }

    private Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("*") && (method + " " + path).startsWith(k.substring(0, k.length() - 1))) return e.getValue();
        }
        return null;
    }

    private synchronized void serve(HttpExchange x) throws IOException {
        Reply reply;
        String method = x.getRequestMethod(), path = x.getRequestURI().getPath();
        try {
            Req r = new Req(this, x);
            Handler h = find(method, path);
            if (h == null) {
                System.err.println("stubserver: no route for " + method + " " + path);
                reply = new Reply(404, "application/json", envelope(FAIL, "no route " + path, JsonNull.INSTANCE));
            } else {
                Object out = h.handle(r);
                reply = out instanceof Reply ? (Reply) out : new Reply(200, "application/json", envelope(OK, "操作成功", GSON.toJsonTree(out)));
            }
        } catch (Invalid e) {
            reply = new Reply(200, "application/json", envelope(INVALID, e.getMessage(), JsonNull.INSTANCE));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "application/json", envelope(FAIL, String.valueOf(e), JsonNull.INSTANCE));
        }
        log.add(method + " " + path); // once handled, so a test that sees it here also sees its effect
        x.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        x.getResponseHeaders().set("Cache-Control", "no-store");
        x.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream o = x.getResponseBody()) { o.write(reply.bytes); }
    }

    static byte[] envelope(String code, String message, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("errors", "");
        o.add("body", payload);
        o.add("result", payload);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    // ---- replies

    public static Reply fail(String message) { return new Reply(200, "application/json", envelope(FAIL, message, JsonNull.INSTANCE)); }

    public static Reply code(String code, String message, Object payload) { return new Reply(200, "application/json", envelope(code, message, GSON.toJsonTree(payload))); }

    public static Reply raw(int status, String type, String text) { return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8)); }

    // ---- state helpers

    /** the seed array named key (created empty if missing) */
    public JsonArray list(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    public static JsonObject find(JsonArray a, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    public static JsonArray filter(JsonArray a, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    public static String str(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? null : o.get(f).isJsonPrimitive() ? o.get(f).getAsString() : o.get(f).toString();
    }

    /** {records,total,size,current,pages} of page pageNo (1-based) */
    public static JsonObject page(JsonArray all, int pageNo, int pageSize) {
        JsonArray rec = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) rec.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("records", rec);
        o.addProperty("total", all.size());
        o.addProperty("size", pageSize);
        o.addProperty("current", pageNo);
        o.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        return o;
    }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** a JsonObject in the state named key (created empty; gone on reset): runtime maps such as issued strings */
    public JsonObject map(String key) {
        if (!db.has(key)) db.add(key, new JsonObject());
        return db.getAsJsonObject(key);
    }

    public synchronized int nextId() { return ++seq; }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public JsonObject userById(String id) { return find(list("users"), "id", id); }

    /** Signs the seeded user in (as a test does before opening a screen) and returns the jwt the app stores. */
    public synchronized String signIn(String userId) { return issueJwt(userById(userId)); }

    /** A signed-in session for user u: a JWT-shaped token whose payload (URL-safe Base64, as in a JWT) names the user. */
    public synchronized String issueJwt(JsonObject u) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String iat = String.valueOf(System.currentTimeMillis() / 1000);
        String payload = GSON.toJson(obj("userid", str(u, "id"), "loginName", str(u, "username"), "mobile", str(u, "mobile"),
                "appid", "staff", "eptoken", "ep" + nextId(), "subtoken", "sub" + nextId(), "iat", iat, "updt", iat));
        String jwt = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + b.encodeToString(("sig" + nextId()).getBytes(StandardCharsets.UTF_8));
        sessions.put(jwt, str(u, "id"));
        lastUserId = str(u, "id");
        return jwt;
    }

    /** One request: query, JSON/form/multipart fields merged into {@code json}; multipart files in {@code files}. */
    public static final class Req {
        public final StubServer server;
        public final String method, path;
        public final Headers headers;
        public final JsonObject json = new JsonObject();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonElement body;

        Req(StubServer server, HttpExchange x) throws IOException {
            this.server = server;
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            headers = x.getRequestHeaders();
            form(x.getRequestURI().getRawQuery());
            byte[] raw = x.getRequestBody().readAllBytes();
            String type = String.valueOf(headers.getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(raw, StandardCharsets.UTF_8));
            else if (raw.length > 0) {
                try { body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)); } catch (RuntimeException e) { body = JsonNull.INSTANCE; }
                if (body.isJsonObject()) for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) json.add(e.getKey(), e.getValue());
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                json.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] raw, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(raw, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2, next = indexOf(raw, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
                String name = attr(head, "name");
                if (attr(head, "filename") != null) { files.put(name, content); json.addProperty(name, attr(head, "filename")); }
                else if (name != null) json.addProperty(name, new String(content, StandardCharsets.UTF_8));
                at = next;
            }
        }

        private static String attr(String head, String a) {
            int i = head.indexOf(" " + a + "=\"");
            if (i < 0) i = head.indexOf(";" + a + "=\"");
            if (i < 0) return null;
            int s = i + a.length() + 3;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] h, byte[] n, int from) {
            outer:
            for (int i = from; i <= h.length - n.length; i++) {
                for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** a field as text (numbers as written; null if absent or null) */
        public String s(String k) { return str(json, k); }

        public int i(String k, int def) {
            String v = s(k);
            try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        public JsonArray arr(String k) { return json.has(k) && json.get(k).isJsonArray() ? json.getAsJsonArray(k) : new JsonArray(); }

        public String jwt() {
            String j = s("jwt");
            for (String h : new String[]{"jwt", "access_jwt", "token"}) if (j == null || j.isEmpty()) j = headers.getFirst(h);
            return j == null || j.isEmpty() ? null : j;
        }

        /** the calling user; throws (reply code INVALID) when a jwt (or encrypted string) is given that was not issued, or nobody is known */
        public JsonObject user() {
            String j = jwt();
            if (j != null) {
                String id = server.sessions.get(j);
                if (id == null) id = server.sessions.get(str(server.map("encrypted"), j));
                if (id == null) throw new Invalid("登录已失效");
                return server.userById(id);
            }
            JsonObject u = server.userById(s("userId"));
            if (u == null) u = server.userById(server.lastUserId);
            if (u == null) throw new Invalid("未登录");
            return u;
        }

        public String uid() { return str(user(), "id"); }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }

}
