/*
 * Runs a loopback HTTP server in which every request passes through serve: GET paths under img/ or
 * files/ return uploaded or on-disk bytes, h5/ paths return small HTML pages, and any other path
 * is looked up as "METHOD path" in the routes that State registers through on. Parsing and
 * handling happen while holding the State lock, so handlers run one at a time even on the
 * four-thread pool. Every routed API call answers HTTP 200 and carries its outcome in the code
 * field.
 */
package com.allatia.julifang.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (ApiService and FileService), which can't be had: an in-memory shop seeded from
 * stubs/server-data.json, answering on 127.0.0.1 with the envelope {"code","msg","data"}.
 */
public final class StubServer {
    /** Last SMS code sent per phone, for tests (the server also prints it, standing in for the SMS gateway). */
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    interface Handler {
        Object handle(Req r);
    }

    /** A business failure: answered as {"code":code,"msg":message}. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A parsed request: query, form, JSON and multipart fields merged in {@link #p}. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        Object body;
        String token;
        JSONObject member;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String k, String msg) {
            if (s(k).isEmpty()) {
                throw new Fail("500", msg);
            }
            return s(k);
        }
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final File imgDir;
    private final State state;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        File data = new File(System.getProperty("julifang.server.data", "stubs/server-data.json"));
        imgDir = new File(data.getAbsoluteFile().getParentFile(), "img");
        state = new State(data, baseUrl(), LAST_CODES);
        state.routes(this);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "julifang-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("julifang.server.port", 8099);
        System.out.println("JuLiFang stub server on " + start(port).baseUrl());
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server can't start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The in-memory data (members, goods, orders ...), for tests. */
    public State state() {
        return state;
    }

    /** The last SMS code sent to this phone, or null. */
    public static String lastCode(String phone) {
        return LAST_CODES.get(phone);
    }

    void on(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && (path.startsWith("img/") || path.startsWith("files/"))) {
                serveFile(ex, path);
                return;
            }
            if (method.equals("GET") && path.startsWith("h5/")) {
                servePage(ex, path.substring(3));
                return;
            }
            Route route = routes.get(method + " " + path);
            if (route == null) {
                send(ex, 404, envelope("404", "no such api: " + method + " /" + path, null));
                return;
            }
            Req r = new Req();
            JSONObject out;
            synchronized (state) {
                try {
                    parse(ex, r);
                    r.member = state.memberByToken(r.token);
                    if (route.auth && r.member == null) {
                        throw new Fail("401", "登录已失效，请重新登录");
                    }
                    Object data = route.handler.handle(r);
                    out = data instanceof State.Top ? (JSONObject) data : envelope("200", "ok", data);
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = envelope("500", "服务器错误: " + e, null);
                }
            }
            System.out.println("[stub-server] " + method + " /" + path + " -> " + out.getString("code"));
            send(ex, 200, out);
        } finally {
            ex.close();
        }
    }

    static JSONObject envelope(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private void send(HttpExchange ex, int status, JSONObject body) throws IOException {
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        byte[] bytes;
        String type = "image/png";
        synchronized (state) {
            bytes = state.upload(name);
            if (bytes != null) {
                type = state.uploadType(name);
            }
        }
        File f = new File(imgDir, name);
        if (bytes == null && path.startsWith("img/") && !name.contains("..") && f.isFile()) {
            bytes = java.nio.file.Files.readAllBytes(f.toPath());
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The web pages the app shows: the need-order page (for the black-card member the token names) and merchant check-in. */
    private void servePage(HttpExchange ex, String name) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        JSONObject m;
        synchronized (state) {
            m = state.memberByToken(r.s("token"));
        }
        String body;
        if (name.equals("merchantCheckIn")) {
            body = "<h3>商家入驻</h3><p>品牌商家入驻请联系招商：400-000-0000</p>";
        } else if (!name.equals("index")) {
            ex.sendResponseHeaders(404, -1);
            return;
        } else if (m == null || !"1".equals(m.getString("blackCard"))) {
            body = "<h3>需求单</h3><p>仅限黑卡会员使用</p>";
        } else {
            body = "<h3>" + m.getString("nickName") + "的需求单</h3><p id=r></p>"
                    + "<button onclick=\"android.openCameraOrPicture('1')\">上传图片</button>"
                    + "<button onclick=\"android.startShare('需求单','我的需求单','" + baseUrl() + "img/yellow.png',location.href)\">分享</button>"
                    + "<script>function show(s){document.getElementById('r').textContent=s}"
                    + "var setImageStringJs=show,paySuccessA=show,paySuccessB=show</script>";
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=utf-8></head><body>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        r.token = ex.getRequestHeaders().getFirst("token");
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.contains("multipart/")) {
            multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r);
        } else {
            try {
                r.body = JSON.parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Fail("500", "请求格式错误");
            }
            if (r.body instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) r.body).entrySet()) {
                    if (e.getValue() != null) {
                        r.p.put(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
            }
        }
    }

    private static void form(String s, Req r) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Simple boundary split; the body is read as ISO-8859-1 so that bytes survive the round trip. */
    private static void multipart(byte[] body, String contentType, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) {
            throw new Fail("500", "请求格式错误");
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher n = NAME.matcher(headers);
            if (!n.find()) {
                continue;
            }
            Matcher fn = FILE_NAME.matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fn.find()) {
                String key = r.files.containsKey(n.group(1)) ? n.group(1) + r.files.size() : n.group(1);
                r.files.put(key, bytes);
                r.fileNames.put(key, new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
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
