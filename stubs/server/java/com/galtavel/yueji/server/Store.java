// Part of the stand-in for the app's backend (see StubServer): the in-memory tables and uploaded files.
package com.galtavel.yueji.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Tables of JSON rows, seeded from every *.json file in the classpath folder server/ (a directory, not a
 * jar; each file is an object: table name -> array of rows; files merge by table name). The server runs
 * every handler while holding this object's lock.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> idFields = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    Store() {
        try {
            Map<String, String> seeds = new TreeMap<>(); // file name -> text, in name order
            Enumeration<URL> dirs = Store.class.getClassLoader().getResources("server");
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                File[] list = dir.getProtocol().equals("file") ? new File(dir.toURI()).listFiles() : null;
                if (list == null) continue;
                for (File f : list) {
                    if (f.getName().endsWith(".json")) {
                        seeds.put(f.getName(), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                    }
                }
            }
            for (String text : seeds.values()) {
                JsonObject file = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> t : file.entrySet()) {
                    List<JsonObject> rows = table(t.getKey());
                    for (JsonElement row : t.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the seed files in server/", e);
        }
    }

    /** The live rows of a table (created empty when missing). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field, read as a string, equals value; null when none. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) return row;
        }
        return null;
    }

    /** All rows whose field, read as a string, equals value (a new list). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) found.add(row);
        }
        return found;
    }

    /** Names the id field of a table: insert fills it with nextId(table) when a row lacks it. */
    public synchronized void idField(String table, String field) {
        idFields.put(table, field);
    }

    /** Adds the row (giving it an id when the table has an id field and the row none) and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        String field = idFields.get(table);
        if (field != null && !row.has(field)) row.addProperty(field, nextId(table));
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /** A new id for the table: one above every id handed out or seeded so far ("1", "2", ...; never "0"). */
    public synchronized String nextId(String table) {
        Long last = lastIds.get(table);
        if (last == null) {
            last = 0L;
            String field = idFields.get(table);
            if (field != null) {
                for (JsonObject row : table(table)) {
                    try {
                        last = Math.max(last, Long.parseLong(row.get(field).getAsString()));
                    } catch (RuntimeException notNumeric) {
                        // ids that are not numbers do not count
                    }
                }
            }
        }
        lastIds.put(table, last + 1);
        return String.valueOf(last + 1);
    }

    /** Keeps an uploaded file under a new name ("up1.jpg", ...) and returns that name; it is served at /files/name. */
    public synchronized String addFile(String suffix, byte[] bytes) {
        String name = "up" + (files.size() + 1) + suffix;
        files.put(name, bytes);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    private static boolean matches(JsonObject row, String field, String value) {
        JsonElement e = row.get(field);
        return value != null && e != null && e.isJsonPrimitive() && e.getAsString().equals(value);
    }
}
