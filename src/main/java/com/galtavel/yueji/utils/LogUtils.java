/*
 * Forwards error and info messages to android.util.Log with the given tag.
 */
package com.galtavel.yueji.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
