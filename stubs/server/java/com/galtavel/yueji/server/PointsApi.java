// Part of the stand-in for the app's backend (see StubServer): points and the lucky wheel:
// /api/score/get, /api//config/main, /api//order/lucky, /api/order/commit.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Tables: "scorelogs" {scoreLogId, userId, type 1 earned | 0 spent, title, score "+10", createTime};
 * "luckys" {luckyId, userId, prize 0..5, time, claimed}; "luckyconfig" (one row: rule, beginTime, odds = six
 * weights of the prize codes 0..5). Prize codes: 0 nothing, 1 the Premium mask, 2 the N95 mask, 3/4/5 +5/+10/+20
 * points, credited to the user's "score" at once. A claimed mask becomes an order (see OrderApi) with its luckyId.
 */
public class PointsApi {
    static final String[] PRIZES = {"谢谢参与", "日本进口Premium抗菌口罩成人", "N95口罩", "5积分", "10积分", "20积分"};
    static final int[] POINTS = {0, 0, 0, 5, 10, 20};
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        s.store().idField("scorelogs", "scoreLogId");
        s.store().idField("luckys", "luckyId");
        s.route("/api/score/get", PointsApi::scores);
        s.route("/api/config/main", PointsApi::config);
        s.route("/api/order/lucky", PointsApi::lucky);
        s.route("/api/order/commit", PointsApi::commit);
    }

    /** page 1: the user's points total and every log row of that type, newest first; later pages are empty. */
    static Object scores(Req req) {
        JsonObject user = req.user();
        List<JsonObject> rows = new ArrayList<>();
        if (req.intParam("page", 1) == 1) {
            for (JsonObject log : req.store().where("scorelogs", "userId", user.get("userId").getAsString())) {
                if (log.get("type").getAsString().equals(String.valueOf(req.intParam("type", 1)))) rows.add(log);
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("userCcore", user.get("score").getAsString());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        data.add("scoreDetail", list);
        return data;
    }

    /** The wheel's rule, the user's points and the latest ten physical prizes won. */
    static Object config(Req req) {
        JsonObject user = req.user();
        JsonObject config = req.store().table("luckyconfig").get(0);
        List<JsonObject> won = new ArrayList<>();
        for (JsonObject draw : req.store().table("luckys")) {
            if (draw.get("prize").getAsInt() == 1 || draw.get("prize").getAsInt() == 2) won.add(draw);
        }
        Collections.reverse(won);
        JsonArray order = new JsonArray();
        for (JsonObject draw : won.subList(0, Math.min(10, won.size()))) {
            JsonObject winner = req.store().find("users", "userId", draw.get("userId").getAsString());
            order.add(winner.get("nickname").getAsString() + " 抽中了 " + PRIZES[draw.get("prize").getAsInt()]);
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", user.get("score").getAsInt());
        data.add("rule", config.get("rule"));
        data.add("beginTime", config.get("beginTime"));
        data.add("order", order);
        return data;
    }

    /** Draws a prize by the configured odds, keeps the draw and credits point prizes; data = prize, total = luckyId. */
    static Object lucky(Req req) {
        JsonObject user = req.user();
        JsonArray odds = req.store().table("luckyconfig").get(0).getAsJsonArray("odds");
        int sum = 0;
        for (int i = 0; i < 6; i++) sum += odds.get(i).getAsInt();
        int pick = RANDOM.nextInt(sum), prize = 0;
        while (pick >= odds.get(prize).getAsInt()) pick -= odds.get(prize++).getAsInt();
        JsonObject draw = new JsonObject();
        draw.addProperty("userId", user.get("userId").getAsString());
        draw.addProperty("prize", prize);
        draw.addProperty("time", System.currentTimeMillis());
        draw.addProperty("claimed", false);
        req.store().insert("luckys", draw);
        if (POINTS[prize] > 0) addScore(req.store(), user, POINTS[prize], "幸运大转盘");
        req.reply("total", new JsonPrimitive(draw.get("luckyId").getAsInt()));
        req.reply("msg", new JsonPrimitive(prize == 0 ? "很遗憾，未中奖"
                : prize <= 2 ? "恭喜抽中" + PRIZES[prize] + "，请填写收货地址" : "恭喜获得" + PRIZES[prize]));
        return prize;
    }

    /** luckyId, address, realname, mobile: the user's unclaimed mask prize becomes a free order to be shipped. */
    static Object commit(Req req) {
        JsonObject user = req.user();
        JsonObject draw = req.store().find("luckys", "luckyId", req.param("luckyId"));
        if (draw == null || !draw.get("userId").getAsString().equals(user.get("userId").getAsString())
                || draw.get("prize").getAsInt() < 1 || draw.get("prize").getAsInt() > 2) {
            throw new Refuse("404", "没有可领取的奖品");
        }
        if (draw.get("claimed").getAsBoolean()) throw new Refuse("400", "该奖品已领取");
        int prize = draw.get("prize").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("productId", "prize" + prize);
        item.addProperty("title", PRIZES[prize]);
        item.addProperty("imgSrc", "/files/prize" + prize + ".png");
        item.addProperty("price", "0");
        item.addProperty("vipPrice", "0");
        item.addProperty("productNum", "1");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = OrderApi.create(req, 0, items, 0, req.param("realname"), req.param("mobile"), req.param("address"));
        order.addProperty("status", 2);
        order.addProperty("payTime", order.get("createTime").getAsLong());
        order.add("luckyId", draw.get("luckyId"));
        draw.addProperty("claimed", true);
        return null;
    }

    /** Adds points (negative: spends them) to the user's score and logs them. */
    static void addScore(Store db, JsonObject user, int points, String title) {
        user.addProperty("score", user.get("score").getAsInt() + points);
        JsonObject log = new JsonObject();
        log.addProperty("userId", user.get("userId").getAsString());
        log.addProperty("type", points > 0 ? 1 : 0);
        log.addProperty("title", title);
        log.addProperty("score", (points > 0 ? "+" : "") + points);
        log.addProperty("createTime", System.currentTimeMillis());
        db.insert("scorelogs", log);
    }
}
