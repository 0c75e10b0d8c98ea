// Stand-in for the app's backend: a small HTTP server answering the /api paths the app calls, with
// in-memory state seeded from the classpath folder server/ (stubs/server/data), and serving pictures.
package com.galtavel.yueji.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each area of paths is one file with a {@code static void register(StubServer s)} that calls
 * {@link #route}; {@link #registerAreas} lists the areas, one line each.
 */
public class StubServer {
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>(); // SESSION cookie -> userId

    private void registerAreas() {
        UserApi.register(this);
        OrderApi.register(this);
        AccountApi.register(this);
        AddressApi.register(this);
        MpApi.register(this);
        ShopApi.register(this);
        ArticleApi.register(this);
        PointsApi.register(this);
        CollectListApi.register(this);
        FreeApi.register(this);
    }

    private StubServer(int port) throws IOException {
        registerAreas();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with state fresh from the seed files. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Answers the path (any method); doubled slashes do not matter. */
    public void route(String path, Handler h) {
        routes.put(clean(path), h);
    }

    private static String clean(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = clean(ex.getRequestURI().getPath());
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                JsonObject body = new JsonObject();
                body.addProperty("status", "404");
                body.addProperty("msg", "没有这个接口: " + path);
                send(ex, 404, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex, this);
            JsonObject body = new JsonObject();
            synchronized (store) {
                try {
                    Object data = h.handle(req);
                    body.addProperty("status", "200");
                    body.addProperty("msg", "成功");
                    if (data != null) body.add("data", GSON.toJsonTree(data));
                    for (Map.Entry<String, JsonElement> e : req.top.entrySet()) body.add(e.getKey(), e.getValue());
                } catch (Refuse r) {
                    body.addProperty("status", r.status);
                    body.addProperty("msg", r.getMessage());
                    if (r.data != null) body.add("data", GSON.toJsonTree(r.data));
                }
            }
            send(ex, 200, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = store.file(name);
        if (bytes == null) {
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream("server/img/" + name);
            if (in != null) {
                try {
                    bytes = readAll(in);
                } finally {
                    in.close();
                }
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        if (type == null) type = name.endsWith(".webp") ? "image/webp" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: port from args[0] (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.base());
        Thread.currentThread().join();
    }
}
