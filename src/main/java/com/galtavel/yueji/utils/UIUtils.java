/*
 * Thin Android helpers: one starts an activity by class through an explicit Intent, the other
 * checks through ApkUtils.isAvailable whether a package is present.
 */
package com.galtavel.yueji.utils;

import android.content.Context;
import android.content.Intent;

public class UIUtils {
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static boolean checkHasInstalledApp(Context context, String packageName) {
        return ApkUtils.isAvailable(context, packageName);
    }
}
