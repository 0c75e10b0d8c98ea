// Part of the stand-in for the app's backend (see StubServer): the settings, VIP and points-for-ads paths
// /api/setting/detail, /api/vip/buy and /api/score/add, and the WeChat prepay data that pay paths answer with.
package com.galtavel.yueji.server;

import com.google.gson.JsonObject;

import java.util.UUID;

public class SettingApi {

    public static void register(StubServer s) {
        s.route("/api/setting/detail", SettingApi::detail);
        s.route("/api/vip/buy", SettingApi::vipBuy);
        s.route("/api/score/add", SettingApi::scoreAdd);
    }

    /** The one row of the "settings" table (vipPrice, marketIntegral, invitationNum, integral, adClickNum, adCd, postage). */
    public static JsonObject settings(Store db) {
        return db.table("settings").get(0);
    }

    static Object detail(Req req) {
        return settings(req.store());
    }

    /** A pending VIP payment; WeChat never reports back here, so isVip stays as it is. */
    static Object vipBuy(Req req) {
        return prepay(req, "VIP");
    }

    /** The points for one watched ad: +integral on the user and an "earned" log row. */
    static Object scoreAdd(Req req) {
        PointsApi.addScore(req.store(), req.user(), settings(req.store()).get("integral").getAsInt(), "观看视频广告");
        return null;
    }

    /**
     * Records a pending payment {prepayid, userId, target, state "pending", createTime} in "payments" and
     * returns the WeChat prepay fields the app hands to PayReq.
     */
    public static JsonObject prepay(Req req, String target) {
        JsonObject user = req.user();
        String prepayid = "wx" + UUID.randomUUID().toString().replace("-", "");
        JsonObject payment = new JsonObject();
        payment.addProperty("prepayid", prepayid);
        payment.addProperty("userId", user.get("userId").getAsString());
        payment.addProperty("target", target);
        payment.addProperty("state", "pending");
        payment.addProperty("createTime", System.currentTimeMillis());
        req.store().insert("payments", payment);
        JsonObject data = new JsonObject();
        data.addProperty("appid", "YOUR_WECHAT_APP_ID");
        data.addProperty("partnerid", "1900000109");
        data.addProperty("prepayid", prepayid);
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("sign", "STANDIN");
        return data;
    }
}
