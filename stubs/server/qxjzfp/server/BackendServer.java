// Back-end stand-in for the app's server (and for the Qiniu file store): a small HTTP server on the JDK's
// com.sun.net.httpserver, whatever host the client names. It answers the form POSTs under /Server/Api/<controller>/<action>
// (case-insensitive, see Api), the article page /Server/Home/index/exhibit, file uploads at /FileManager/upload
// (multipart token, key, file) and the stored files at /FileManager/<key>. Its data is in memory (Store), loaded
// from seed.json, and its files start as the pictures in seed/ (key seed/<name>). It also answers requests sent to
// it as an HTTP proxy (absolute URIs), whatever host they name. Run alone: java -cp <gson.jar>:<classes> qxjzfp.server.BackendServer [port] (default 18080).
package qxjzfp.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private final Store store;
    private final Api api;
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        try (Reader seed = seed()) {
            store = new Store(seed);
        }
        seedFiles();
        api = new Api(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh seed data on a free port. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The URL to set as qxjzfp.server, e.g. http://127.0.0.1:18080. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The live data, for assertions and changes (seeded users, households, token revocation …). */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("qxjzfp.port", "18080"));
        System.out.println("back-end stand-in on " + start(port).baseUrl());
    }

    /** seed.json: the file named by qxjzfp.seed, else beside this class on the class path, else in stubs/server. */
    private static Reader seed() throws IOException {
        String path = System.getProperty("qxjzfp.seed");
        InputStream in = path != null ? new FileInputStream(path) : BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/server/qxjzfp/server/seed.json"));
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** The pictures seed.json names: seed/ beside this class on the class path, else in stubs/server. */
    private void seedFiles() throws IOException {
        URL url = BackendServer.class.getResource("seed");
        File dir = new File("stubs/server/qxjzfp/server/seed");
        try {
            dir = url != null && "file".equals(url.getProtocol()) ? new File(url.toURI()) : dir;
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        File[] files = dir.listFiles();
        for (File f : files != null ? files : new File[0]) {
            store.putFile("seed/" + f.getName(), Files.readAllBytes(f.toPath()));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), lower = path.toLowerCase(Locale.ROOT);
            byte[] body = readAll(ex.getRequestBody());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            if (ctype.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            if (lower.startsWith("/server/api/")) {
                String route = lower.substring("/server/api/".length()).replaceAll("/+$", "");
                Map<String, Object> answer;
                synchronized (store) {
                    answer = api.call(route, params, "http://" + ex.getRequestHeaders().getFirst("Host"));
                }
                send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        Api.GSON.toJson(answer == null ? Api.map("code", "404", "message", "接口不存在") : answer));
            } else if (lower.equals("/server/home/index/exhibit")) {
                String html = exhibit(params);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? "<html><body>404</body></html>" : html);
            } else if (lower.equals("/filemanager/upload") && ctype.startsWith("multipart/form-data")) {
                upload(ex, body, ctype);
            } else if (lower.startsWith("/filemanager/")) {
                String key = path.substring("/FileManager/".length());
                byte[] data = store.file(key);
                String type = URLConnection.guessContentTypeFromName(key);
                send(ex, data == null ? 404 : 200, type != null ? type : key.endsWith(".mp4") ? "video/mp4" : "application/octet-stream",
                        data == null ? new byte[0] : data);
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** The article page of a news item (type 1) or a notice (type 2); showing a notice marks it read for user_id. */
    private String exhibit(Map<String, String> q) {
        Map<String, Object> item;
        synchronized (store) {
            item = "2".equals(q.get("type")) ? api.notice(String.valueOf(q.get("id")), q.containsKey("user_id") ? q.get("user_id") : "", true)
                    : store.find("news", "id", String.valueOf(q.get("id")));
        }
        if (item == null) {
            return null;
        }
        String title = Store.s(item, "title").replace("&", "&amp;").replace("<", "&lt;");
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(Long.parseLong(Store.s(item, "created_time")) * 1000));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>"
                + date + "</p>" + Store.s(item, "content") + "</body></html>";
    }

    private void upload(HttpExchange ex, byte[] body, String ctype) throws IOException {
        Map<String, Object> parts = multipart(body, ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", ""));
        byte[] file = (byte[]) parts.get("file");
        if (!store.isUpToken((String) parts.get("token")) || file == null) {
            send(ex, 401, "application/json", "{\"error\":\"" + (file == null ? "file not specified" : "invalid token") + "\"}");
            return;
        }
        String key = (String) parts.get("key"), name = String.valueOf(parts.get("file.filename"));
        if (key == null || key.isEmpty()) {
            key = "upload/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        }
        store.putFile(key, file);
        // The hash returned is the lowercase hex SHA-1 of the uploaded bytes, unlike Qiniu's form
        // upload, whose hash is its own URL-safe Base64 etag of the file, so a client that
        // compares it with a locally computed Qiniu etag will see no match here.
        send(ex, 200, "application/json", Api.GSON.toJson(Api.map("key", key, "hash", sha1(file))));
    }

    /** The parts of a multipart/form-data body: text fields as Strings, files as byte[] (with "<name>.filename"). */
    private static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), fileName = Pattern.compile("filename=\"([^\"]*)\"");
        for (int at = indexOf(body, delim, 0); at >= 0; ) {
            int start = at + delim.length + 2, next = indexOf(body, delim, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher n = name.matcher(head), f = fileName.matcher(head);
            if (n.find()) {
                if (f.find()) {
                    parts.put(n.group(1), content);
                    parts.put(n.group(1) + ".filename", f.group(1));
                } else {
                    parts.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), val = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(val, "UTF-8"));
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
