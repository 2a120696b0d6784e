// Stand-in for the app's own backend API server (the service behind ApiClient/AppUtils base URLs),
// which cannot be had here. A small working replacement on the JDK's HTTP server: it keeps every
// user, account, record, room and relation in memory (BackendData) and answers each endpoint the
// app's ApiService declares (BackendRoutes) with JSON in the shapes the app's DTOs parse:
// {"code":..,"message":..,"data":..}. Errors come back with the HTTP status the app handles (401,
// 403, 404, 503) and the same envelope.
//
// Start: java -cp <classes:gson.jar> server.BackendServer [port]   (or -Dserver.port=8089)
// In-process: BackendServer s = BackendServer.start(0); s.baseUrl(); ... s.stop();
// Point the app at it with -Dapp.backend.url=http://127.0.0.1:8089/ (startForApp() does both).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** An answer other than 200: the HTTP status and the envelope's code and message. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        public ApiError(int status, String message) {
            this(status, status, message);
        }

        public ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One parsed request: path values, parameters from query, form, multipart and JSON body. */
    public static final class Req {
        public final String method;
        public final String path;
        public final String base;
        public final List<String> pathValues = new ArrayList<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;
        public String token;
        public Map<String, Object> me;

        Req(String method, String path, String base) {
            this.method = method;
            this.path = path;
            this.base = base;
        }

        public String pv(int i) {
            return pathValues.get(i);
        }

        public int pvInt(int i) {
            return BackendData.toInt(pathValues.get(i), 0);
        }

        public boolean has(String key) {
            String v = params.get(key);
            return v != null && !v.isEmpty() && !v.equals("null");
        }

        public String s(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? null : v;
        }

        public int i(String key, int def) {
            return BackendData.toInt(params.get(key), def);
        }

        public long l(String key, long def) {
            String v = params.get(key);
            if (v == null) return def;
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A list value of the JSON body (or a comma-separated parameter), as strings. */
        public List<String> list(String key) {
            List<String> out = new ArrayList<>();
            if (json != null && json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (!BackendData.snake(e.getKey()).equals(key) || !e.getValue().isJsonArray()) continue;
                    for (JsonElement el : e.getValue().getAsJsonArray()) {
                        out.add(el.isJsonPrimitive() ? el.getAsString() : el.toString());
                    }
                    return out;
                }
            }
            String v = s(key);
            if (v != null) {
                for (String part : v.replace("[", "").replace("]", "").split(",")) {
                    if (!part.trim().isEmpty()) out.add(part.trim());
                }
            }
            return out;
        }

        /** The objects of a list in the JSON body, such as the cast entries under "data". */
        public List<JsonObject> objects(String key) {
            List<JsonObject> out = new ArrayList<>();
            if (json != null && json.isJsonObject()) {
                JsonElement el = json.getAsJsonObject().get(key);
                if (el != null && el.isJsonArray()) {
                    for (JsonElement e : el.getAsJsonArray()) {
                        if (e.isJsonObject()) out.add(e.getAsJsonObject());
                    }
                }
            }
            return out;
        }

        public Map<String, Object> me() {
            if (me == null) throw new ApiError(401, 4003, "Unauthenticated");
            return me;
        }

        public int uid() {
            return BackendData.gi(me(), "user_id");
        }
    }

    public interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, Pattern pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.open = open;
            this.handler = handler;
        }
    }

    /** A value sent as an explicit JSON null (other nulls are left out, as the app's defaults expect). */
    enum ExplicitNull { INSTANCE }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
        .registerTypeAdapter(ExplicitNull.class, new com.google.gson.TypeAdapter<ExplicitNull>() {
            @Override public void write(com.google.gson.stream.JsonWriter out, ExplicitNull value) throws IOException {
                boolean nulls = out.getSerializeNulls();
                out.setSerializeNulls(true);
                out.nullValue();
                out.setSerializeNulls(nulls);
            }

            @Override public ExplicitNull read(com.google.gson.stream.JsonReader in) {
                throw new UnsupportedOperationException();
            }
        }).create();

    public final BackendData data = new BackendData();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public BackendServer() {
        BackendRoutes.register(this);
    }

    /** Adds a route; "{x}" segments capture path values. Open routes need no token. */
    void route(String method, String path, boolean open, Handler handler) {
        String regex = path.replace(".", "\\.").replaceAll("\\{[^/]+\\}", "([^/]+)");
        routes.add(new Route(normalizeMethod(method), Pattern.compile("/" + regex), open, handler));
    }

    private static String normalizeMethod(String m) {
        return m.equals("PATCH") ? "PUT" : m;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8089);
        BackendServer server = start(port);
        System.out.println("Stand-in backend listening on " + server.baseUrl());
    }

    /** Starts a server on the port (0 picks a free one) and returns it. */
    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        return server;
    }

    /**
     * Starts the stand-in for the app's own use (port from server.port, else a free one) and,
     * unless app.backend.url is already set, points the app's base URLs at it. Call it before
     * ApiClient is first used.
     */
    public static BackendServer startForApp() {
        BackendServer server = start(Integer.getInteger("server.port", 0));
        if (System.getProperty("app.backend.url") == null) System.setProperty("app.backend.url", server.baseUrl());
        return server;
    }

    /** While on, every call but the version check answers 503, as the backend does in maintenance. */
    public void setMaintenance(boolean on) {
        synchronized (data) {
            data.maintenance = on;
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(normalizeMethod(ex.getRequestMethod()), ex.getRequestURI().getRawPath(),
                    "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/");
            byte[] image = BackendData.imageFor(r.path, data);
            if (image != null) {
                out = image;
                type = "image/png";
            } else {
                Object answer = dispatch(r, ex);
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(envelope(e.code, e.getMessage(), null)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        if (Boolean.getBoolean("backend.log")) {
            System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " "
                    + new String(out, 0, Math.min(out.length, 300), StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Req r, HttpExchange ex) throws IOException {
        Route found = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            found = route;
            for (int g = 1; g <= m.groupCount(); g++) {
                r.pathValues.add(URLDecoder.decode(m.group(g), StandardCharsets.UTF_8));
            }
            break;
        }
        if (found == null) throw new ApiError(pathKnown ? 405 : 404, "No such endpoint: " + r.method + " " + r.path);
        parseQuery(r, ex.getRequestURI().getRawQuery());
        parseBody(r, ex);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
        synchronized (data) {
            if (data.maintenance && !r.path.endsWith("check-version.json")) {
                throw new ApiError(503, "Under maintenance");
            }
            data.base = r.base;
            r.me = data.userForToken(r.token);
            if (!found.open && r.me == null) throw new ApiError(401, 4003, "Unauthenticated");
            if (r.me != null) r.me.put("last_seen", System.currentTimeMillis());
            return found.handler.handle(r);
        }
    }

    private static void parseQuery(Req r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.params.put(BackendData.snake(k), v);
        }
    }

    private static void parseBody(Req r, HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(r, body, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(r, new String(body, StandardCharsets.UTF_8));
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            try {
                r.json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, "Malformed JSON body");
            }
            if (r.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    r.params.put(BackendData.snake(e.getKey()), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }

    private static void parseMultipart(Req r, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String key = BackendData.snake(name.group(1));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                r.files.put(key, bytes);
            } else {
                r.params.put(key, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    /** A 200 answer carrying data. */
    static Map<String, Object> ok(Object data) {
        return envelope(200, "OK", data);
    }

    /** A 200 answer with no data, for the EmptyResponseDTO endpoints. */
    static Map<String, Object> done(String message) {
        return envelope(200, message, null);
    }
}
