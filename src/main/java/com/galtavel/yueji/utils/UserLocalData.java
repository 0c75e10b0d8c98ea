/*
 * Persists the current user as JSON under the "user_json" preference key and reads it back; the
 * Context parameters are not used.
 */
package com.galtavel.yueji.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galtavel.yueji.bean.User;

public class UserLocalData {
    // 保存user
    public static void putUser(Context mContext,User user) {
        // 将 object -> json
        String user_json = JSONUtil.toJSON(user);
        PreferenceUtils.putString("user_json", user_json);
    }

    // 获取user
    public static User getUser(Context mContext) {
        String user_json = PreferenceUtils.getString("user_json", null);
        // Clearing stores an empty string, so both null and empty mean no user here.
        if (!TextUtils.isEmpty(user_json)) {
            // json -> object
            return JSONUtil.fromJson(user_json, User.class);
        } else {
            return null;
        }
    }

    // 清空用户信息
    public static void clearUser(Context mContext) {
        PreferenceUtils.putString("user_json", "");
    }
}
