// Part of the stand-in for the app's backend (see StubServer): the profile paths /api/user/eu (nickname),
// /api/user/ui (avatar upload) and /api/user/bind (phone or WeChat).
package com.galtavel.yueji.server;

import com.google.gson.JsonObject;

import java.net.URI;
import java.util.List;

public class AccountApi {

    public static void register(StubServer s) {
        s.route("/api/user/eu", AccountApi::editNickname);
        s.route("/api/user/ui", AccountApi::uploadAvatar);
        s.route("/api/user/bind", AccountApi::bind);
    }

    /** {@code nickname}: the session user's new nickname. */
    static Object editNickname(Req req) {
        JsonObject user = req.user();
        String nickname = req.param("nickname");
        if (nickname == null || nickname.trim().isEmpty()) throw new Refuse("400", "昵称不能为空");
        user.addProperty("nickname", nickname);
        return null;
    }

    /** File part {@code images}: stored and served at /files/..; it becomes the avatar; data = its absolute URL. */
    static Object uploadAvatar(Req req) {
        JsonObject user = req.user();
        List<String> urls = req.files("images");
        if (urls.isEmpty()) throw new Refuse("400", "请选择图片");
        String url = urls.get(0);
        user.addProperty("avatarUrl", URI.create(url).getPath());
        return url;
    }

    /** {@code mobile} (11 digits) or {@code openid} (the WeChat unionid): bound to the session user unless another user has it. */
    static Object bind(Req req) {
        JsonObject user = req.user();
        String mobile = req.param("mobile");
        String openid = req.param("openid");
        if (mobile != null) {
            if (!mobile.matches("1\\d{10}")) throw new Refuse("400", "请输入正确的手机号");
            takeFor(req, user, "mobile", mobile, "该手机号已绑定其他账号");
        } else {
            if (openid == null || openid.isEmpty()) throw new Refuse("400", "微信授权信息缺失");
            takeFor(req, user, "openid", openid, "该微信已绑定其他账号");
        }
        return null;
    }

    private static void takeFor(Req req, JsonObject user, String field, String value, String takenMsg) {
        JsonObject owner = req.store().find("users", field, value);
        if (owner != null && owner != user) throw new Refuse("400", takenMsg);
        user.addProperty(field, value);
    }
}
