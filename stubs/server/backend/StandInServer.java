/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (JDK HttpServer, Gson)
 * on a loopback port, keeping its data in memory (Store) seeded from seed.json beside it. It routes
 * on the path alone: /api/<name>[/<path params>] to the handler registered for <name>, /kids_index
 * to the home page, /files/<name> to the placeholder cover, the audio file and uploaded pictures.
 * Point the app at it with the system property picturebook.server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class StandInServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A call that needs a login, with the account whose id and token the request carries. */
    public interface SignedIn {
        Object handle(Store.Account account, Req req) throws Exception;
    }

    /** One request: its path parameters, JSON body or multipart fields, and uploaded files. */
    public static class Req {
        public String method;
        public List<String> params = new ArrayList<>();
        public Map<String, Object> body = new HashMap<>();
        public List<byte[]> files = new ArrayList<>();

        public String str(String key) {
            Object v = body.get(key);
            if (v instanceof Double && (Double) v == Math.floor((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? null : String.valueOf(v);
        }

        public int num(String key) {
            String v = str(key);
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        public String param(int i) {
            return i < params.size() ? params.get(i) : "";
        }
    }

    public static final Logger LOG = Logger.getLogger("backend");
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Handler> api = new ConcurrentHashMap<>();
    private final Map<String, Handler> pages = new ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        BabyApi.register(this);
        BrowseApi.register(this);
        BookApi.register(this);
        ShopApi.register(this);
        SocialApi.register(this);
    }

    /** Starts a server with a fresh store on a free loopback port. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(Store.seeded());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public String address() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String name, Handler handler) {
        api.put(name, handler);
    }

    /** Routes a call that needs a login; without one it is refused under the reply's status key. */
    public void signedIn(String name, String key, SignedIn handler) {
        route(name, req -> {
            Store.Account account = store.auth(req);
            return account == null ? reply(key, 401, "msg", "登录超时,请重新登录") : handler.handle(account, req);
        });
    }

    public void page(String name, Handler handler) {
        pages.put(name, handler);
    }

    public static Map<String, Object> reply(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The items from offset on, at most count of them; none past the end. */
    public static <T> List<T> page(List<T> all, int offset, int count) {
        return all.subList(Math.min(offset, all.size()), Math.min(offset + count, all.size()));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            List<String> parts = new ArrayList<>();
            for (String p : ex.getRequestURI().getRawPath().split("/")) {
                if (!p.isEmpty()) {
                    parts.add(URLDecoder.decode(p, "UTF-8"));
                }
            }
            if (parts.size() >= 2 && parts.get(0).equals("files")) {
                byte[] data = store.file(parts.get(1));
                send(ex, data == null ? 404 : 200, parts.get(1).endsWith(".png") ? "image/png" : "audio/mpeg",
                        data == null ? new byte[0] : data);
                return;
            }
            boolean isApi = !parts.isEmpty() && parts.get(0).equals("api");
            if (isApi) {
                parts.remove(0);
            }
            Handler handler = parts.isEmpty() ? null : (isApi ? api : pages).get(parts.get(0));
            if (handler == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = read(ex);
            req.params.addAll(parts.subList(1, parts.size()));
            Object result;
            synchronized (store) {
                result = handler.handle(req);
            }
            LOG.info(ex.getRequestMethod() + " " + ex.getRequestURI());
            if ("POST".equals(req.method)) {
                ex.getResponseHeaders().add("Set-Cookie", "PBSESSION=" + UUID.randomUUID() + "; Path=/");
            }
            if (result instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            LOG.warning(ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                req.body.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        byte[] data = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            readMultipart(req, data, type.substring(type.indexOf("boundary=") + 9));
        } else if (data.length > 0) {
            Map<String, Object> json = GSON.fromJson(new String(data, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            if (json != null) {
                req.body.putAll(json);
            }
        }
        return req;
    }

    private static void readMultipart(Req req, byte[] data, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(data, delimiter, headersStart);
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next - 2);
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName != null) {
                req.files.add(content);
            } else if (name != null) {
                req.body.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String between(String text, String from, String to) {
        int i = text.indexOf(from);
        return i < 0 ? null : text.substring(i + from.length(), text.indexOf(to, i + from.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
