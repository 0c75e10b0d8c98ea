/*
 * Measures and clears app cache: sizes are summed recursively over the cache directory and one
 * database and formatted in 1024-based units; clearing empties the cache directory and deletes the
 * database named okgo_cache.db.
 */
package com.galtavel.yueji.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {
    /**
     * 应用缓存目录与指定数据库的总大小，如 "0.0Byte"、"12.5KB"
     */
    public static String getAppCacheSize(Context context, String databaseName) {
        return getFormatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getDatabasePath(databaseName)));
    }

    /**
     * 清除缓存目录与网络缓存数据库
     */
    public static void cleanApplicationData(Context context) {
        deleteFiles(context.getCacheDir());
        context.deleteDatabase("okgo_cache.db");
    }

    private static long getFolderSize(File file) {
        // A path that does not exist is not a file and lists no children, so it counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Each child is emptied before its own delete, since a directory is only removed
                // when empty; dir itself is kept.
                deleteFiles(f);
                f.delete();
            }
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Below 1024 the raw double is printed, for example 500 gives "500.0Byte".
        if (size / 1024 < 1) {
            return size + "Byte";
        }
        int i = -1;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Example: 1536 bytes divide once to 1.5 with i = 0, giving "1.50KB"; for larger sizes the
        // loop stops at TB.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
