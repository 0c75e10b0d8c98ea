// Part of the stand-in for the app's backend (see StubServer): the user paths /api/user/login and /api/user/main.
package com.galtavel.yueji.server;

import com.google.gson.JsonObject;

import java.util.Random;

public class UserApi {
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        s.store().idField("users", "userId");
        s.route("/api/user/login", UserApi::login);
        s.route("/api/user/main", UserApi::main);
    }

    /**
     * With {@code mobile} or {@code openid} (the login screen's SMS or WeChat sign-in): that user, made
     * when new with only that one set; data = the full user.
     * With {@code userId} (the home screen, parsed as BaseBean): data = the userId string.
     * Both start the session.
     */
    static Object login(Req req) {
        Store db = req.store();
        String field = "mobile";
        String value = req.param("mobile");
        if (value == null || value.isEmpty()) {
            field = "openid";
            value = req.param("openid");
        }
        if (value != null && !value.isEmpty()) {
            JsonObject user = db.find("users", field, value);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", db.nextId("users"));
                user.addProperty("mobile", "");
                user.addProperty("openid", "");
                user.addProperty(field, value);
                user.addProperty("nickname", "用户" + value.substring(Math.max(0, value.length() - 4)));
                user.addProperty("avatarUrl", "");
                user.addProperty("invitationCode", newInvitationCode(db));
                user.addProperty("score", 0);
                user.addProperty("isVip", false);
                user.addProperty("vipTime", 0);
                user.addProperty("createTime", System.currentTimeMillis());
                db.insert("users", user);
            }
            req.login(user.get("userId").getAsString());
            return show(req, user);
        }
        String userId = req.param("userId");
        if (userId == null || userId.isEmpty()) throw new Refuse("400", "请输入手机号");
        if (db.find("users", "userId", userId) == null) throw new Refuse("404", "用户不存在");
        req.login(userId);
        return userId;
    }

    static Object main(Req req) {
        JsonObject user = req.userOrNull();
        // MineFragment logs out only when the reply fails to parse: a string where it reads the user object does that.
        if (user == null) throw new Refuse("401", "请先登录", "");
        return show(req, user);
    }

    /**
     * A user as every reply gives it: a copy of the row with avatarUrl made absolute and the counters
     * releaseNum (rows of "articles" with its userId), likeNum ("likes" on those articles, by articleId),
     * followNum and fansNum ("follows" rows with its id as followerId / followeeId).
     */
    public static JsonObject show(Req req, JsonObject user) {
        Store db = req.store();
        String id = user.get("userId").getAsString();
        JsonObject out = req.urls(user, "avatarUrl");
        int likes = 0;
        for (JsonObject article : db.where("articles", "userId", id)) {
            likes += db.where("likes", "articleId", article.get("articleId").getAsString()).size();
        }
        out.addProperty("releaseNum", db.where("articles", "userId", id).size());
        out.addProperty("likeNum", likes);
        out.addProperty("followNum", db.where("follows", "followerId", id).size());
        out.addProperty("fansNum", db.where("follows", "followeeId", id).size());
        return out;
    }

    private static String newInvitationCode(Store db) {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append((char) ('A' + RANDOM.nextInt(26)));
            if (db.find("users", "invitationCode", code.toString()) == null) return code.toString();
        }
    }
}
