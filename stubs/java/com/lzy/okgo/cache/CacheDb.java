// Stand-in for OkGo 3.x's response cache: one table in the SQLite database "okgo_cache.db".
package com.lzy.okgo.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One row per cache key; put replaces an existing row, and get gives null for an unknown key.
 */
public class CacheDb extends SQLiteOpenHelper {

    public CacheDb(Context context) {
        super(context, "okgo_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache (cache_key TEXT PRIMARY KEY, body TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized String get(String key) {
        Cursor cursor = getReadableDatabase().query("cache", new String[]{"body"}, "cache_key = ?",
                new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void put(String key, String body) {
        ContentValues values = new ContentValues();
        values.put("cache_key", key);
        values.put("body", body);
        getWritableDatabase().insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
