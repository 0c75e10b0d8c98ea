/*
 * Converts between JSON text and objects with one shared Gson instance, which Gson allows across
 * threads.
 */
package com.galtavel.yueji.utils;

import com.google.gson.Gson;

public class JSONUtil {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJSON(Object obj) {
        return gson.toJson(obj);
    }
}
