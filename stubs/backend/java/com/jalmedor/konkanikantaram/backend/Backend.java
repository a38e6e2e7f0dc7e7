// Stand-in for the app's backend (which can't be had here): see the class comment below.
package com.jalmedor.konkanikantaram.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the app's backend, which can't be had: a small HTTP server on 127.0.0.1:18080
 * seeded from stubs/backend/data.json. It answers every path the app calls (Config.Api under
 * backend/web/index.php/api/, and APIService) by computing the answer from the request: paging
 * (page, number_per_page or per-page; total_page), filters by category, playlist and title id,
 * search, login and register. Songs' and videos' files are WAV tones and pictures plain PNGs that
 * it makes itself under /files/. Billing never succeeds: only a test's own markPaid(token) makes
 * subscribe/check answer paid.
 */
public class Backend {

    public static final int PORT = 18080;
    public static final String API = "/backend/web/index.php/api/";
    // kept in the system properties, so every Robolectric sandbox's copy of this class sees them
    private static final String KEY_SERVER = "konkanikantaram.backend.server";
    private static final String KEY_PAID = "konkanikantaram.backend.paid";

    private final JsonObject db;

    private Backend(JsonObject db) {
        this.db = db;
    }

    /**
     * Starts the server once per process; later calls do nothing.
     */
    public static void start() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if (properties.get(KEY_SERVER) != null) return;
            try {
                File file = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
                Backend backend = new Backend(JsonParser.parseString(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                server.createContext("/", backend::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "backend");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                properties.put(KEY_SERVER, server);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
    }

    /**
     * Stops the server (a test's own call, to see the app without its backend); start() starts it
     * again.
     */
    public static void stop() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            HttpServer server = (HttpServer) properties.remove(KEY_SERVER);
            if (server != null) server.stop(0);
        }
    }

    /**
     * Marks the user with this token as having paid (a test's own call; the app can't do this).
     */
    public static void markPaid(String token) {
        paid().add(token);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> paid() {
        return (Set<String>) System.getProperties().computeIfAbsent(KEY_PAID, k -> ConcurrentHashMap.newKeySet());
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                body = name.endsWith(".wav") ? wav(name) : name.endsWith(".png") ? png(name) : null;
                type = name.endsWith(".wav") ? "audio/wav" : "image/png";
            } else {
                Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
                if ("POST".equals(exchange.getRequestMethod())) q.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                JsonObject answer = path.startsWith(API) ? answer(path.substring(API.length()), q) : null;
                body = answer == null ? null : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
            if (body == null) {
                code = 404;
                body = new Gson().toJson(error("Not found: " + path)).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
        } catch (RuntimeException e) {
            code = 500;
            body = new Gson().toJson(error(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The answer for an API path, or null when the path is unknown.
     */
    private synchronized JsonObject answer(String path, Map<String, String> q) {
        switch (path) {
            case "home/statistics":
                return ok(home());
            case "list-song/category":
                return page(where("songs", r -> is(r, "category_id", q.get("category_id"))), q, 20);
            case "list-song/playlist":
                return page(where("songs", r -> r.getAsJsonArray("playlists").contains(num(q.get("playlist_id")))), q, 20);
            case "category/list":
                return page(categories("1".equals(q.get("is_video"))), q, 50);
            case "playlist/view-more":
                return page(albums(r -> is(r, "playlist_title_id", q.get("playlist_title_id"))), q, 10);
            case "search/index":
                String text = q.getOrDefault("query", "").toLowerCase(Locale.ROOT);
                return page(where("songs", r -> str(r, "title").toLowerCase(Locale.ROOT).contains(text)), q, 20);
            case "device/index":
                return ok(null);
            case "video/list-feature":
                return ok(where("videos", r -> flag(r, q, "is_new") && flag(r, q, "is_trending") && flag(r, q, "is_popular")));
            case "video/category":
                return page(where("videos", r -> is(r, "category_id", q.get("category_id"))), q, 20);
            case "video/list":
                return page(where("videos", r -> true), q, 10);
            case "video/title-view-more":
                return page(where("videos", r -> is(r, "video_title_id", q.get("video_title_id"))), q, 20);
            case "video/view-more":
                return page(categories(true), q, 20);
            case "home/video-statistics":
                return ok(videoHome());
            case "subscribe/list-package":
                return ok(db.getAsJsonArray("packages"));
            case "subscribe/check":
                return q.get("token") != null && paid().contains(q.get("token")) ? ok(null) : error("Not subscribed");
            case "payment/khalti":
            case "payment/esewa":
                return error("Payment refused: billing is not available");
            case "user/login":
                return login(q.get("username"), q.get("password"));
            case "user/dangky":
                return register(q.get("name"), q.get("username"), q.get("password"));
            default:
                return null;
        }
    }

    private JsonObject home() {
        JsonObject home = new JsonObject();
        JsonArray titles = new JsonArray();
        for (JsonObject title : where("playlist_titles", r -> true)) {
            JsonObject row = title.deepCopy();
            row.add("list_playlist", array(albums(r -> is(r, "playlist_title_id", str(title, "id")))));
            titles.add(row);
        }
        List<JsonObject> songs = where("songs", r -> true);
        JsonArray newest = new JsonArray();
        for (int i = songs.size() - 1; i >= 0 && newest.size() < 10; i--) newest.add(songs.get(i));
        home.addProperty("total_list", titles.size() + 3);
        home.add("playlist_banner", array(albums(r -> is(r, "is_banner", "1"))));
        home.add("categories", array(categories(false)));
        home.add("playlist_title", titles);
        home.add("songs", newest);
        return home;
    }

    private JsonObject videoHome() {
        JsonObject home = new JsonObject();
        JsonArray titles = new JsonArray();
        for (JsonObject title : where("video_titles", r -> true)) {
            JsonObject row = title.deepCopy();
            row.add("videos", array(where("videos", r -> is(r, "video_title_id", str(title, "id")))));
            titles.add(row);
        }
        home.addProperty("total_list", titles.size() + 2);
        home.add("categories", array(categories(true)));
        home.add("video_title", titles);
        home.add("videos", array(where("videos", r -> !r.has("video_title_id"))));
        return home;
    }

    private JsonObject login(String username, String password) {
        for (JsonObject user : where("users", r -> str(r, "username").equals(username))) {
            if (str(user, "password").equals(password)) return signedIn(user, "Signed in");
        }
        return error("Wrong username or password");
    }

    private JsonObject register(String name, String username, String password) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return error("Username and password are required");
        }
        if (!where("users", r -> str(r, "username").equals(username)).isEmpty()) {
            return error("Username already exists");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", db.getAsJsonArray("users").size() + 1);
        user.addProperty("name", name == null || name.isEmpty() ? username : name);
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("email", "");
        user.addProperty("image", "");
        user.addProperty("token", UUID.randomUUID().toString());
        db.getAsJsonArray("users").add(user);
        return signedIn(user, "Registered");
    }

    private static JsonObject signedIn(JsonObject user, String message) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        JsonObject answer = ok(shown);
        answer.addProperty("message", message);
        answer.addProperty("login_token", str(user, "token"));
        return answer;
    }

    private List<JsonObject> categories(boolean video) {
        return where("categories", r -> is(r, "is_video", video ? "1" : "0"));
    }

    /**
     * Albums with their song count.
     */
    private List<JsonObject> albums(Predicate<JsonObject> filter) {
        List<JsonObject> albums = new ArrayList<>();
        for (JsonObject playlist : where("playlists", filter)) {
            JsonObject album = playlist.deepCopy();
            JsonElement id = playlist.get("id");
            album.addProperty("count", where("songs", r -> r.getAsJsonArray("playlists").contains(id)).size());
            albums.add(album);
        }
        return albums;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (filter.test(row.getAsJsonObject())) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /**
     * One page of rows: page (from 1) of number_per_page or per-page rows, and total_page.
     */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> q, int defaultSize) {
        int size = toInt(q.getOrDefault("number_per_page", q.get("per-page")), defaultSize);
        if (size <= 0) size = defaultSize;
        int page = Math.max(1, toInt(q.get("page"), 1));
        List<JsonObject> shown = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        JsonObject answer = ok(array(shown));
        answer.addProperty("total_page", Math.max(1, (rows.size() + size - 1) / size));
        return answer;
    }

    private static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", "");
        if (data instanceof JsonElement) answer.add("data", (JsonElement) data);
        else if (data instanceof List) answer.add("data", array((List<?>) data));
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonArray array(List<?> rows) {
        JsonArray array = new JsonArray();
        for (Object row : rows) array.add((JsonElement) row);
        return array;
    }

    private static boolean is(JsonObject row, String key, String value) {
        return value != null && row.has(key) && str(row, key).equals(value);
    }

    /**
     * A flag asked as "1" must be set on the row; a flag asked otherwise does not filter.
     */
    private static boolean flag(JsonObject row, Map<String, String> q, String key) {
        return !"1".equals(q.get(key)) || is(row, key, "1");
    }

    private static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonElement num(String value) {
        return new JsonPrimitive(toInt(value, -1));
    }

    private static int toInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /**
     * A 1.5 s 16-bit PCM mono 8 kHz tone; its pitch follows the name.
     */
    private static byte[] wav(String name) {
        int rate = 8000;
        int samples = rate * 3 / 2;
        double freq = 300 + Math.abs(name.hashCode() % 500);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * freq * i / rate)));
        return b.array();
    }

    /**
     * A plain 64x64 picture whose colour follows the name.
     */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.abs(name.hashCode() % 360) / 360f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
