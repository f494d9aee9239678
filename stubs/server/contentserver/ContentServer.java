/*
 * Stand-in for the outside services the app calls through org.raphets.history.http.api.ApiService,
 * none of which can be reached here:
 *  - the app's own history server (api/..., answers {"code":200,"msg":"ok","data":...}),
 *  - the classical-book service (book/..., answers the bare BookListResult / BookCatelogResult /
 *    BookContentResult / WordListResult objects),
 *  - the showapi-style joke service (joke/{appId}, answers {"code":10000,"data":{"showapi_res_body":{...}}}),
 *  - the picture list (api/girl/list).
 * It also serves what those answers point at: the placeholder images (img/<name>.png), the banner's
 * web page (page/<n>.html) and a placeholder update file (download/<name>.apk, not an installable package).
 * Every answer is computed from the request and the sample records in data.json (read from the class path).
 * Started by the tests (start(0)) or by `mvn -B test-compile exec:java [-Dexec.args=PORT]`; binds 127.0.0.1 only.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class ContentServer {

    /** The book service pages by its own size; the app sends only the page number. */
    public static final int BOOK_PAGE_SIZE = 10;
    /** Used when a paged request arrives without a pageSize (0). */
    private static final int DEFAULT_PAGE_SIZE = 10;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();

    private ContentServer(int port) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("/data.json")) {
            if (in == null) {
                throw new IOException("data.json is not on the class path");
            }
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ContentServer start(int port) throws IOException {
        ContentServer s = new ContentServer(port);
        s.server.start();
        return s;
    }

    /** "http://127.0.0.1:PORT/", the value for the app's history.base_url. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Replaces the version record's target_version_code and force (data holds 34 and 0). */
    public void setVersion(int targetVersionCode, int force) {
        synchronized (data) {
            JsonObject v = data.getAsJsonObject("version");
            v.addProperty("target_version_code", targetVersionCode);
            v.addProperty("force", force);
        }
    }

    /** The feedback entries received so far (form fields by name), oldest first. */
    public List<Map<String, String>> feedbacks() {
        synchronized (feedbacks) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** While failing is true, the path (such as "book/list") answers 500, as a server in trouble does. */
    public void setFailing(String path, boolean failing) {
        if (failing) {
            this.failing.add(path);
        } else {
            this.failing.remove(path);
        }
    }

    /** How many requests the path has had so far. */
    public int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ContentServer s = start(port);
        System.out.println("Content server running at " + s.baseUrl() + " (stop with Ctrl+C)");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            requests.merge(path, 1, Integer::sum);
            if (failing.contains(path)) {
                sendJson(ex, 500, error(500, "server error"));
                return;
            }
            Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                q.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            if (path.startsWith("img/") && path.endsWith(".png")) {
                sendResource(ex, "/" + path.substring(4), "image/png");
            } else if (path.startsWith("page/") && path.endsWith(".html")) {
                sendPage(ex, path.substring(5, path.length() - 5));
            } else if (path.startsWith("download/") && path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive",
                        "placeholder update file from the content server stand-in".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("joke/")) {
                sendJson(ex, 200, joke(path.substring(5), q));
            } else if (path.startsWith("book/")) {
                JsonElement body = book(path.substring(5), q);
                sendJson(ex, body == null ? 404 : 200, body == null ? error(404, "no such path") : body);
            } else if (path.startsWith("api/")) {
                JsonElement body = api(path.substring(4), q);
                sendJson(ex, body == null ? 404 : 200, body == null ? error(404, "no such path") : body);
            } else {
                sendJson(ex, 404, error(404, "no such path"));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** The app's own server: the envelope {"code","msg","data"}; null for an unknown path. */
    private JsonElement api(String path, Map<String, String> q) {
        switch (path) {
            case "dynasty/list":
                return ok(map(list("dynasties"), d -> without(d, "info")));
            case "dynasty/detail": {
                int id = intParam(q, "id");
                JsonObject d = first(list("dynasties"), o -> o.get("dynasty_id").getAsInt() == id);
                if (d == null) {
                    return error(404, "no dynasty " + id);
                }
                JsonObject info = d.getAsJsonObject("info").deepCopy();
                info.addProperty("dynasty_id", String.valueOf(id));
                JsonObject result = new JsonObject();
                result.add("dynasty_info", info);
                result.add("event_list", filter(list("dynasty_events"), e -> str(e, "dynasty_id").equals(String.valueOf(id))));
                return ok(result);
            }
            case "dynasty/event":
                return okOrMissing(first(list("dynasty_events"), e -> str(e, "dynasty_event_id").equals(q.get("id"))), "event");
            case "heyday/list":
            case "fairytale/list":
            case "idiom/list":
            case "proverb/list":
                return ok(page(list(path.substring(0, path.indexOf('/'))), intParam(q, "page"), intParam(q, "pageSize"), 1));
            case "history_event/list":
                return ok(page(list("history_event"), intParam(q, "page"), intParam(q, "pageSize"), 0));
            case "baijia/list":
                return ok(list("baijia"));
            case "version":
                synchronized (data) {
                    return ok(data.getAsJsonObject("version").deepCopy());
                }
            case "banner": {
                String cate = q.get("banner_cate");
                return ok(filter(list("banners"), b -> empty(cate) || str(b, "banner_cate").equals(cate)));
            }
            case "feedback":
                return feedback(q);
            case "poem/list": {
                String tag = q.get("tag");
                JsonArray poems = filter(list("poems"), p -> empty(tag) || str(p, "poem_tag").equals(tag));
                return ok(page(poems, intParam(q, "page"), intParam(q, "pageSize"), 1));
            }
            case "poem/detail": {
                String id = q.get("poem_id");
                JsonObject poem = first(list("poems"), p -> str(p, "poem_id").equals(id));
                if (poem == null) {
                    return error(404, "no poem " + id);
                }
                JsonObject result = new JsonObject();
                result.add("poetry", poem);
                result.add("poetry_translation", filter(list("poem_translations"), t -> str(t, "poem_id").equals(id)));
                return ok(result);
            }
            case "today/list": {
                int month = intParam(q, "month");
                int day = intParam(q, "day");
                JsonArray events = filter(list("today"), t -> t.get("month").getAsInt() == month && t.get("day").getAsInt() == day);
                return ok(map(page(events, intParam(q, "page"), intParam(q, "pageSize"), 1), t -> without(t, "month", "day")));
            }
            case "war/list": {
                int type = intParam(q, "type");
                JsonArray wars = filter(list("wars"), w -> type == 0 || w.get("war_type").getAsInt() == type);
                return ok(page(wars, intParam(q, "page"), intParam(q, "pageSize"), 1));
            }
            case "war/detail":
                return okOrMissing(first(list("wars"), w -> str(w, "war_id").equals(q.get("id"))), "war");
            case "war/search": {
                String key = q.get("key_word");
                return ok(filter(list("wars"), w -> !empty(key) && (str(w, "war_name").contains(key) || str(w, "war_describe").contains(key))));
            }
            case "girl/list":
                return ok(page(list("girls"), intParam(q, "page"), intParam(q, "pageSize"), 1));
            default:
                return null;
        }
    }

    private JsonObject feedback(Map<String, String> q) {
        if (empty(q.get("content"))) {
            return error(400, "content is empty");
        }
        feedbacks.add(new LinkedHashMap<>(q));
        return ok(null);
    }

    /** The classical-book service: bare result objects; an unknown id gives an empty object. */
    private JsonElement book(String path, Map<String, String> q) {
        String id = q.get("id");
        int page = intParam(q, "page");
        JsonObject result = new JsonObject();
        switch (path) {
            case "list": {
                String type = q.get("type");
                JsonArray books = filter(list("books"), b -> empty(type) || str(b, "type").equals(type));
                result.add("books", map(page(books, page, BOOK_PAGE_SIZE, 1), ContentServer::bookBean));
                return result;
            }
            case "search": {
                String value = q.get("value");
                JsonArray books = filter(list("books"), b -> !empty(value) && (str(b, "nameStr").contains(value) || str(b, "cont").contains(value)));
                result.add("books", map(page(books, page, BOOK_PAGE_SIZE, 1), ContentServer::bookBean));
                return result;
            }
            case "catelog": {
                JsonObject b = first(list("books"), o -> str(o, "id").equals(id));
                if (b != null) {
                    result.add("tb_book", bookBean(b));
                    JsonObject views = new JsonObject();
                    views.add("bookviews", map(b.getAsJsonArray("chapters"), c -> pick(c, "id", "nameStr")));
                    result.add("tb_bookviews", views);
                }
                return result;
            }
            case "content":
                for (JsonElement b : list("books")) {
                    JsonArray chapters = b.getAsJsonObject().getAsJsonArray("chapters");
                    for (int i = 0; i < chapters.size(); i++) {
                        JsonObject c = chapters.get(i).getAsJsonObject();
                        if (str(c, "id").equals(id)) {
                            result.add("tb_bookview", bookBean(c));
                            result.addProperty("prevId", i > 0 ? str(chapters.get(i - 1).getAsJsonObject(), "id") : "0");
                            result.addProperty("nextId", i < chapters.size() - 1 ? str(chapters.get(i + 1).getAsJsonObject(), "id") : "0");
                            result.add("tb_fanyis", wrap("bvfanyis", c.getAsJsonArray("fanyis")));
                            result.add("tb_shangxis", wrap("shangxis", new JsonArray()));
                            return result;
                        }
                    }
                }
                return result;
            case "words": {
                String key = q.get("value");
                JsonArray words = filter(list("mingjus"), w -> empty(key) || str(w, "nameStr").contains(key) || str(w, "author").contains(key));
                int current = Math.max(page, 1);
                result.addProperty("currentPage", current);
                result.addProperty("keyStr", key == null ? "" : key);
                result.addProperty("sumCount", words.size());
                result.addProperty("sumPage", (words.size() + BOOK_PAGE_SIZE - 1) / BOOK_PAGE_SIZE);
                result.add("mingjus", page(words, current, BOOK_PAGE_SIZE, 1));
                return result;
            }
            default:
                return null;
        }
    }

    /** The joke service: the small list repeats, page p answering page ((p-1) mod pages)+1. */
    private JsonObject joke(String appId, Map<String, String> q) {
        String key = "wbxh".equals(appId) ? "text_jokes" : "tpxh".equals(appId) ? "image_jokes" : null;
        JsonObject answer = new JsonObject();
        if (key == null) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "unknown appId " + appId);
            return answer;
        }
        JsonArray jokes = list(key);
        int size = intParam(q, "maxResult") > 0 ? intParam(q, "maxResult") : 20;
        int pages = Math.max(1, (jokes.size() + size - 1) / size);
        int p = ((Math.max(intParam(q, "page"), 1) - 1) % pages) + 1;
        JsonObject body = new JsonObject();
        body.addProperty("allPages", pages);
        body.addProperty("currentPage", p);
        body.addProperty("maxResult", size);
        body.add("contentlist", page(jokes, p, size, 1));
        JsonObject d = new JsonObject();
        d.add("showapi_res_body", body);
        answer.addProperty("code", 10000);
        answer.add("data", d);
        return answer;
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject o = error(200, "ok");
        o.add("data", payload);
        return o;
    }

    private static JsonObject okOrMissing(JsonObject payload, String what) {
        return payload == null ? error(404, "no such " + what) : ok(payload);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Items of one page; pages count from firstPage, a page before it reads as firstPage. */
    private static JsonArray page(JsonArray all, int page, int size, int firstPage) {
        int n = size > 0 ? size : DEFAULT_PAGE_SIZE;
        int from = (Math.max(page, firstPage) - firstPage) * n;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + n); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject first(JsonArray all, Predicate<JsonObject> match) {
        JsonArray found = filter(all, match);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray map(JsonArray all, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            out.add(f.apply(e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) {
            copy.remove(k);
        }
        return copy;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            out.add(k, o.get(k));
        }
        return out;
    }

    private static JsonObject bookBean(JsonObject o) {
        return pick(o, "id", "nameStr", "cont");
    }

    private static JsonObject wrap(String key, JsonArray items) {
        JsonObject o = new JsonObject();
        o.add(key, items == null ? new JsonArray() : items);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int intParam(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(q.getOrDefault(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return out;
    }

    /** Paths of the server's own files (img/, page/, download/) become full URLs on its address. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), absolute(en.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(absolute(item));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("(img|page|download)/.*")) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }

    private void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(absolute(body)).getBytes(StandardCharsets.UTF_8));
    }

    private void sendPage(HttpExchange ex, String id) throws IOException {
        JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(id);
        if (p == null) {
            sendJson(ex, 404, error(404, "no page " + id));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(p, "title")
                + "</title></head><body>" + str(p, "body") + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void sendResource(HttpExchange ex, String name, String type) throws IOException {
        try (InputStream in = name.contains("..") ? null : ContentServer.class.getResourceAsStream(name)) {
            if (in == null) {
                sendJson(ex, 404, error(404, "no image " + name));
            } else {
                send(ex, 200, type, readAll(in));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
