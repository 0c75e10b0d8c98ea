// Stand-in for LitePal 1.x (org.litepal.LitePal): keeps the application context and opens the app's
// SQLite database that DataSupport uses.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {

    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Call once from Application.onCreate. */
    public static synchronized void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        helper = null;
    }

    /** The database behind DataSupport; DataSupport makes a model's table when it is missing. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
