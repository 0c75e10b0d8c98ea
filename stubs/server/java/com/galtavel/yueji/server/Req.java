// Part of the stand-in for the app's backend (see StubServer): one request as a handler sees it.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Params from the query, a form body or multipart text fields (UTF-8); uploaded files; the session. */
public class Req {
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final HttpExchange ex;
    private final StubServer server;
    private final Map<String, List<String>> params = new HashMap<>();
    private final Map<String, List<Upload>> uploads = new HashMap<>();
    private String loggedIn;
    final JsonObject top = new JsonObject(); // reply fields beside data

    Req(HttpExchange ex, StubServer server) throws IOException {
        this.ex = ex;
        this.server = server;
        addForm(ex.getRequestURI().getRawQuery());
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addForm(new String(body, StandardCharsets.ISO_8859_1));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            addMultipart(body, boundary);
        }
    }

    public Store store() {
        return server.store();
    }

    /** The first value of the param, or null when it was not sent. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null ? null : values.get(0);
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException absentOrNotNumber) {
            return def;
        }
    }

    /** Saves each file part of that name into the store's uploads; returns their absolute URLs. */
    public List<String> files(String name) {
        List<String> urls = new ArrayList<>();
        List<Upload> parts = uploads.get(name);
        if (parts == null) return urls;
        for (Upload part : parts) {
            int dot = part.fileName.lastIndexOf('.');
            String suffix = dot < 0 ? "" : part.fileName.substring(dot).toLowerCase();
            urls.add(url("/files/" + store().addFile(suffix, part.bytes)));
        }
        return urls;
    }

    /** An absolute URL on this server as the caller reached it (its Host header); absolute, empty or null as given. */
    public String url(String relPath) {
        if (relPath == null || relPath.isEmpty() || relPath.startsWith("http://") || relPath.startsWith("https://")) {
            return relPath;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + server.port();
        return "http://" + host + (relPath.startsWith("/") ? "" : "/") + relPath;
    }

    /**
     * A copy of the JSON in which every string value (also inside arrays) of a field with one of the
     * given names is made absolute with url(...), at any depth: e.g. urls(article, "imgSrc").
     */
    @SuppressWarnings("unchecked")
    public <T extends JsonElement> T urls(T json, String... fields) {
        T copy = (T) json.deepCopy();
        fix(copy, Arrays.asList(fields));
        return copy;
    }

    private void fix(JsonElement e, List<String> fields) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (fields.contains(entry.getKey()) && v.isJsonPrimitive()) {
                    entry.setValue(new JsonPrimitive(url(v.getAsString())));
                } else if (fields.contains(entry.getKey()) && v.isJsonArray()) {
                    JsonArray a = v.getAsJsonArray();
                    for (int i = 0; i < a.size(); i++) {
                        if (a.get(i).isJsonPrimitive()) a.set(i, new JsonPrimitive(url(a.get(i).getAsString())));
                        else fix(a.get(i), fields);
                    }
                } else {
                    fix(v, fields);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) fix(item, fields);
        }
    }

    /** Sets a field of the reply beside status and data, e.g. its "msg" or a top-level count. */
    public void reply(String field, JsonElement value) {
        top.add(field, value);
    }

    /** The session's user row, or Refuse("401", "请先登录"). */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) throw new Refuse("401", "请先登录");
        return user;
    }

    /** The session's user row (from the SESSION cookie, or a login in this request), or null. */
    public JsonObject userOrNull() {
        String userId = loggedIn;
        if (userId == null) {
            List<String> cookies = ex.getRequestHeaders().get("Cookie");
            if (cookies != null) {
                for (String header : cookies) {
                    for (String cookie : header.split(";")) {
                        String c = cookie.trim();
                        if (c.startsWith("SESSION=")) userId = server.sessions.get(c.substring(8));
                    }
                }
            }
        }
        return userId == null ? null : store().find("users", "userId", userId);
    }

    /** Starts a session for the user: the reply sets the SESSION cookie. */
    public void login(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(token, userId);
        ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/");
        loggedIn = userId;
    }

    private void addForm(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(params, name, value);
        }
    }

    private void addMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past the delimiter and its CRLF ("--" after the last one)
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher fileName = FILENAME.matcher(head);
            if (name.find()) {
                if (fileName.find()) {
                    add(uploads, name.group(1), new Upload(fileName.group(1), content));
                } else {
                    add(params, name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static <V> void add(Map<String, List<V>> map, String key, V value) {
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(value);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }
}
