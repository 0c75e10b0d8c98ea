/*
 * Checks whether a package is installed by asking PackageManager for its info: a normal return
 * means yes, NameNotFoundException means no.
 */
package com.galtavel.yueji.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtils {
    /**
     * 该包名的应用是否已安装
     */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
