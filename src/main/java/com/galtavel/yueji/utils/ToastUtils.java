/*
 * Shows toasts for a given context. Only the CharSequence short variant reuses a shared Toast,
 * cancelling the previous one so rapid calls replace messages instead of queueing them.
 */
package com.galtavel.yueji.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */

public class ToastUtils {
    private static Toast mToast;

    public static void showShort(Context mContext, CharSequence message) {

        if (mToast == null) {
            mToast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);

        } else {
            mToast.cancel();
            mToast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * The int overloads take a string resource ID resolved through the context, and like the long
     * variants they create a fresh toast on each call.
     */
    public static void showShort(Context mContext, int message) {
        Toast.makeText(mContext, mContext.getString(message),Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context mContext, CharSequence message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context mContext, int message) {
        Toast.makeText(mContext, mContext.getString(message), Toast.LENGTH_LONG).show();
    }
}
