// Stand-in for the app's own server, which can't be had: a small working replacement in memory,
// on the JDK's HTTP server with Gson. It serves the endpoints that the app calls (see README),
// every answer in the envelope {code, msg, data} (code 1 is success), computed from what clients
// sent before. SMS codes are printed, not sent. Uploads are kept and served back by URL. Payment
// orders stay unpaid unless a test's own call to markPaid says otherwise.
//
//   java -cp <classpath> server.ChatServer [port]     (port also from -Dchat.server.port; 8080)
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ChatServer {
    public static final String PORT_PROPERTY = "chat.server.port";

    /** What a handler sees of one request: the user that its uid names, and its fields. */
    static final class Call {
        final Map<String, String> params;
        final Map<String, Upload> files;
        final JsonObject user;

        Call(Map<String, String> params, Map<String, Upload> files, JsonObject user) {
            this.params = params;
            this.files = files;
            this.user = user;
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /** An answer with words for the app to show and data of the shape that its caller reads. */
    static final class Said {
        final String msg;
        final JsonElement data;

        Said(String msg, JsonElement data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** An answer other than success: its code and message. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    final Store store;

    private ChatServer(int port) throws IOException {
        store = new Store(seed());
        // The default avatars, the gifts' art and the animated emoji (plain placeholders, which the SVGA stand-in takes as
        // its animation file too) are served like uploads, under their seed paths.
        List<String> paths = new ArrayList<>();
        for (String pool : new String[] {"nan", "nv"}) {
            for (JsonElement e : store.seed.getAsJsonObject("headImg").getAsJsonArray(pool)) {
                paths.add(e.getAsJsonObject().get("img").getAsString());
            }
        }
        for (JsonElement e : store.seed.getAsJsonArray("gifts")) {
            paths.add(e.getAsJsonObject().get("img").getAsString());
        }
        // The share poster's background and the operator's banner.
        paths.add(store.seed.getAsJsonObject("setting").get("poster").getAsString());
        for (JsonElement e : store.seed.getAsJsonObject("indexData").getAsJsonArray("banner")) {
            paths.add(e.getAsJsonObject().get("img").getAsString());
        }
        for (JsonElement e : store.seed.getAsJsonObject("indexData").getAsJsonObject("getExpressions").getAsJsonArray("data")) {
            paths.add(e.getAsJsonObject().get("img").getAsString());
            for (JsonElement picture : e.getAsJsonObject().getAsJsonArray("data")) {
                paths.add(picture.getAsJsonObject().get("img").getAsString());
            }
        }
        for (String path : paths) {
            if (store.uploads.containsKey(path)) continue;
            try (InputStream in = ChatServer.class.getResourceAsStream("/server/" + path)) {
                store.uploads.put(path, new Upload(path, in.readAllBytes()));
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        Routes.register(this);
        ImRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ChatServer start(int port) throws IOException {
        ChatServer server = new ChatServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address that the app's ApiServerConfig host setting takes. */
    public String host() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests alone: the payment provider has paid this order. */
    public void markPaid(String orderNum) {
        store.markPaid(orderNum);
    }

    /** For tests alone: the code that the last SMS to this phone carried. */
    public String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    void route(String path, boolean login, Handler handler) {
        routes.put(path.toLowerCase(), handler);
        needsLogin.put(path.toLowerCase(), login);
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    String newSmsCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    private static JsonObject seed() throws IOException {
        try (InputStream in = ChatServer.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("server/seed.json is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/pay/")) {
                serveCashier(exchange, path.substring("/pay/".length()));
                return;
            }
            String api = path.startsWith("/") ? path.substring(1) : path;
            if (api.startsWith("api/task/fuwu") || api.startsWith("api/task/yinsi")) {
                servePage(exchange, api.startsWith("api/task/fuwu") ? "fwxy" : "yszc", "");
                return;
            }
            // The page that the banner links to, and the share page that invitations carry (with the inviter's code).
            if (api.equals("banner") || api.equals("share")) {
                String query = exchange.getRequestURI().getQuery();
                String code = query != null && query.startsWith("code=") ? query.substring(5) : "";
                servePage(exchange, api, code.replaceAll("[^0-9A-Za-z]", ""));
                return;
            }
            Handler handler = routes.get(api.toLowerCase());
            if (handler == null) {
                reply(exchange, 404, envelope(0, "no such api: " + api, JsonNull.INSTANCE));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Upload> files = new LinkedHashMap<>();
            readBody(exchange, params, files);
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, params);
            JsonObject user;
            synchronized (store) {
                user = store.byToken(params.get("uid"));
            }
            if (needsLogin.get(api.toLowerCase()) && user == null) {
                reply(exchange, 200, envelope(0, "请先登录", JsonNull.INSTANCE));
                return;
            }
            Object data;
            synchronized (store) {
                data = handler.handle(new Call(params, files, user));
            }
            // A handler that answers with words gives them as the message too, which the app shows.
            if (data instanceof Said) {
                reply(exchange, 200, envelope(1, ((Said) data).msg, ((Said) data).data));
                return;
            }
            String msg = data instanceof String && !((String) data).isEmpty() ? (String) data : "操作成功";
            reply(exchange, 200, envelope(1, msg, data));
        } catch (Refusal r) {
            reply(exchange, 200, envelope(r.code, r.getMessage(), JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            reply(exchange, 500, envelope(0, String.valueOf(e), JsonNull.INSTANCE));
        } finally {
            exchange.close();
        }
    }

    /** A refusal's data is null, as the app's typed answers read it. */
    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data == null ? "" : data));
        return o;
    }

    private void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The agreement, banner and share pages that the app links to, as plain HTML, with a line of text after. */
    private void servePage(HttpExchange exchange, String key, String extra) throws IOException {
        JsonObject article = store.seed.getAsJsonObject("articles").getAsJsonObject(key);
        sendHtml(exchange, article.get("title").getAsString(), article.get("content").getAsString() + (extra.isEmpty() ? "" : "<p>" + extra + "</p>"));
    }

    /** The web cashier of an order: its amount and whether it is paid (a test's own call pays it). */
    private void serveCashier(HttpExchange exchange, String orderNum) throws IOException {
        JsonObject order;
        synchronized (store) {
            order = store.orders.get(orderNum);
        }
        if (order == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        sendHtml(exchange, "收银台", "<p>订单 " + orderNum + "</p><p>￥" + order.get("price").getAsString() + "</p><p>"
                + (order.get("status").getAsInt() == 1 ? "已支付" : "待支付") + "</p>");
    }

    private void sendHtml(HttpExchange exchange, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private void serveFile(HttpExchange exchange, String id) throws IOException {
        Upload file;
        synchronized (store) {
            file = store.uploads.get(URLDecoder.decode(id, StandardCharsets.UTF_8));
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.data);
        }
        exchange.close();
    }

    private static void readBody(HttpExchange exchange, Map<String, String> params, Map<String, Upload> files) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2;
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.put(name, new Upload(filename, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 2;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ----- helpers for the handlers -----

    static Refusal fail(String msg) {
        return new Refusal(0, msg);
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** One page of the list: page counts from 1. */
    static JsonArray page(List<JsonObject> all, Call call, int defaultLimit) {
        int page = Math.max(1, call.getInt("page", 1));
        int limit = Math.max(1, call.getInt("limit", defaultLimit));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (keep.test(o)) out.add(o);
        return out;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8080);
        ChatServer server = start(port);
        System.out.println("Stand-in server on " + server.host() + " (Ctrl-C stops it)");
    }

    /** The address at which a file kept under this id is served. */
    String fileUrl(String id) {
        return host() + "files/" + id;
    }

    String fileUrl(String name, byte[] data) {
        String id = UUID.randomUUID().toString().replace("-", "") + "/" + name;
        store.uploads.put(id, new Upload(name, data));
        return host() + "files/" + id;
    }

}
