/*
 * A small working replacement of the app's server, for running and testing the app here.
 * It answers the form POSTs of http/HttpsClient at /trapi/servlet/<Servlet> (field "opt" names
 * the operation) with the envelope UICallBack reads: {"code":200,"message":"...", ...payload},
 * or an error code with a Chinese message. It also serves by GET the files it hands out URLs
 * for (pictures, avatars, the update apk, video and banner pages) under /trapi/static/.
 * All state is in memory (State), starting from seed.json (Seed). Binds 127.0.0.1 only.
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    /** The live state; tests may look at it (lock it while the server runs). */
    public final State state;
    private final HttpServer server;
    private final ExecutorService pool;

    private StubServer(HttpServer server, State state, ExecutorService pool) {
        this.server = server;
        this.state = state;
        this.pool = pool;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh state from seed.json. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            State state = Seed.load("http://127.0.0.1:" + http.getAddress().getPort());
            ExecutorService pool = Executors.newFixedThreadPool(4, task -> {
                Thread t = new Thread(task, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(http, state, pool);
            http.createContext("/trapi/servlet/", s::servlet);
            http.createContext("/trapi/static/", s::file);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value the app's BASE_URL setting takes. */
    public String baseUrl() {
        return state.host + "/trapi/servlet";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made by getcode for this phone (null if none). */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.codes.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] BASE_URL " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- servlets

    private void servlet(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/trapi/servlet/".length());
        JsonObject out;
        Req r = null;
        try {
            r = Req.read(ex);
            synchronized (state) {
                out = ok(dispatch(name, r));
            }
        } catch (Fail f) {
            out = new JsonObject();
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new JsonObject();
            out.addProperty("code", 500);
            out.addProperty("message", "服务器内部错误");
        }
        System.out.println("[stub-server] " + name + " opt=" + (r == null ? null : r.p.get("opt")) + " -> " + out.get("code"));
        send(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject dispatch(String servlet, Req r) {
        switch (servlet) {
            case "Zhuce_Servlet": return ZhuceServlet.handle(state, r);
            case "UserServlet": return UserServlet.handle(state, r);
            case "ShouyeServlet": return ShouyeServlet.handle(state, r);
            case "ClassServlet": return ClassServlet.handle(state, r);
            case "BookServlet": return BookServlet.handle(state, r);
            case "QuestionServlet": return QuestionServlet.handle(state, r);
            case "WoDeServlet": return WoDeServlet.handle(state, r);
            case "PicUpload": return picUpload(r);
            default: throw new Fail(404, "接口不存在");
        }
    }

    /** PicUpload: stores the multipart part "img" and answers the URL it is served back at. */
    private JsonObject picUpload(Req r) {
        if (r.file == null || r.file.length == 0) throw new Fail(400, "请选择要上传的图片");
        String id = "u" + state.next() + ".jpg";
        state.uploads.put(id, r.file);
        return obj("data", obj("picurl", state.host + "/trapi/static/upload/" + id), "message", "上传成功");
    }

    /** Puts code 200 and a message in front of the payload. */
    private static JsonObject ok(JsonObject payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("message", payload.has("message") ? payload.remove("message") : new JsonPrimitive("操作成功"));
        for (Map.Entry<String, JsonElement> e : payload.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    // ---------------------------------------------------------------- static files

    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/trapi/static/".length());
        int slash = path.indexOf('/');
        String kind = slash < 0 ? "" : path.substring(0, slash);
        String name = slash < 0 ? path : path.substring(slash + 1);
        byte[] body = null;
        String type = "text/html;charset=utf-8";
        synchronized (state) {
            switch (kind) {
                case "img":
                    body = png(name.hashCode() | 0x404040);
                    type = "image/png";
                    break;
                case "upload":
                    body = state.uploads.get(name);
                    type = "image/jpeg";
                    break;
                case "app":
                    body = "stub update apk".getBytes(StandardCharsets.UTF_8);
                    type = "application/vnd.android.package-archive";
                    break;
                case "video":
                    String title = state.videoTitle(name.replace(".html", ""));
                    if (title != null) body = html(title, "<p>课程视频：" + title + "</p>");
                    break;
                case "page":
                    String page = state.pages.get(name.replace(".html", ""));
                    if (page != null) body = html(name, page);
                    break;
                default:
                    break;
            }
        }
        if (body == null) send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, body);
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(rgb >> 16 & 255);
                    raw.write(rgb >> 8 & 255);
                    raw.write(rgb & 255);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[4096];
            int n = d.deflate(buf);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            byte[] idat = new byte[n];
            System.arraycopy(buf, 0, idat, 0, n);
            chunk(png, "IDAT", idat);
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(int4(data.length));
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---------------------------------------------------------------- request and JSON helpers

    /** An answer other than 200: its code and its message for the user. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The fields of one request (form body, query string, multipart fields) and an uploaded file. */
    public static class Req {
        final Map<String, String> p = new HashMap<>();
        byte[] file;

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (ex.getRequestURI().getRawQuery() != null) r.form(ex.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("multipart/")) r.multipart(body, type.substring(type.indexOf("boundary=") + 9));
            else r.form(new String(body, StandardCharsets.UTF_8));
            return r;
        }

        private void form(String s) throws IOException {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int from = headEnd + 4;
                int to = next - 2;
                byte[] content = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, content, 0, content.length);
                Matcher m = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
                String name = m.find() ? m.group(1) : "";
                if (head.contains("filename=")) {
                    if ("img".equals(name)) file = content;
                } else {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        /** The field, or null when it is missing, empty or the text "null" (how the app sends a null). */
        public String get(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
        }

        public String get(String k, String def) {
            String v = get(k);
            return v == null ? def : v;
        }

        /** The field, or a 400 answer with this message when it is missing. */
        public String need(String k, String message) {
            String v = get(k);
            if (v == null) throw new Fail(400, message);
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** 1-based page, from "pages" (the key every list of the app sends). */
        int page() {
            return Math.max(1, num("pages", 1));
        }

        int max() {
            int m = num("max", 8);
            return m > 0 ? m : 8;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** One page of a list, as the request's page and max ask. */
    static <T> List<T> page(List<T> all, Req r) {
        int from = (r.page() - 1) * r.max();
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.max())));
    }

    /** A JSON object from key/value pairs; values may be String, Number, Boolean, JsonElement or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** The payload {"data": [...]} of a list answer. */
    static JsonObject list(List<? extends JsonElement> items) {
        return obj("data", arr(items));
    }
}
