/*
 * Reads and writes typed values in one private SharedPreferences file named "yueji", opened
 * through MyApp.getContext() on every call; writes use apply, which returns before the value
 * reaches disk.
 */
package com.galtavel.yueji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtavel.yueji.MyApp;

public class PreferenceUtils {
    private static SharedPreferences sp() {
        return MyApp.getContext().getSharedPreferences("yueji", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, Object value) {
        // Stores the text form, for example put("n", 5) saves "5", so such values must be read
        // back with getString; getInt on that key throws ClassCastException.
        putString(key, String.valueOf(value));
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
