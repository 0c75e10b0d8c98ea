// Part of the stand-in for the app's backend (see StubServer): products and the free-product claim,
// /api/product/detail (both kinds), /api/product/tco, /api/order/confirm, /api/order/pay and /api/stage/get.
// Orders and batches follow OrderApi's "orders" and "stages" tables. Products live in one
// "products" table {productId, kind "free"|"store", title, price, vipPrice, sale, stock, postAge, imgSrc,
// banImg:[path], detImg:[path], stageDates:[6 "yyyy-MM-dd"] (free kind)}.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class FreeApi {

    /** Registers this area with its sibling areas SettingApi and InvitationApi. */
    public static void register(StubServer s) {
        SettingApi.register(s);
        InvitationApi.register(s);
        s.store().idField("products", "productId");
        s.route("/api/product/detail", FreeApi::detail);
        s.route("/api/product/tco", FreeApi::tco);
        s.route("/api/order/confirm", FreeApi::confirm);
        s.route("/api/order/pay", FreeApi::pay);
        s.route("/api/stage/get", FreeApi::due);
    }

    /** The product row of that id (of the kind when one is given), or Refuse. */
    public static JsonObject product(Store db, String productId, String kind) {
        JsonObject product = db.find("products", "productId", productId);
        if (product == null || (kind != null && !kind.equals(product.get("kind").getAsString()))) {
            throw new Refuse("404", "商品不存在");
        }
        return product;
    }

    /** Either kind: the row with imgs{banImg, detImg:[{imgSrc}]} and isCollect (collects of type 2). */
    static Object detail(Req req) {
        JsonObject product = product(req.store(), req.param("productId"), null);
        JsonObject out = req.urls(product, "imgSrc", "banImg", "detImg");
        JsonObject imgs = new JsonObject();
        imgs.add("banImg", pictures(out.remove("banImg")));
        imgs.add("detImg", pictures(out.remove("detImg")));
        out.add("imgs", imgs);
        out.remove("stageDates");
        JsonObject user = req.userOrNull();
        boolean collected = false;
        if (user != null) {
            for (JsonObject c : req.store().where("collects", "userId", user.get("userId").getAsString())) {
                collected |= "2".equals(c.get("type").getAsString())
                        && product.get("productId").getAsString().equals(c.get("targetId").getAsString());
            }
        }
        out.addProperty("isCollect", collected);
        return out;
    }

    private static JsonArray pictures(JsonElement urls) {
        JsonArray list = new JsonArray();
        if (urls == null) return list;
        for (JsonElement url : urls.getAsJsonArray()) {
            JsonObject img = new JsonObject();
            img.add("imgSrc", url);
            list.add(img);
        }
        return list;
    }

    /** The claim page: friends who helped me on it, its six batch dates, my VIP flag and points. */
    static Object tco(Req req) {
        Store db = req.store();
        JsonObject user = req.user();
        JsonObject product = product(db, req.param("productId"), "free");
        JsonArray invitations = new JsonArray();
        for (JsonObject row : InvitationApi.received(db, user.get("userId").getAsString(), product.get("productId").getAsString())) {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("avatarUrl", req.url(db.find("users", "userId", row.get("inviteeId").getAsString()).get("avatarUrl").getAsString()));
            invitations.add(avatar);
        }
        JsonObject settings = SettingApi.settings(db);
        JsonObject score = new JsonObject();
        score.add("userScore", user.get("score"));
        score.add("marketIntegral", settings.get("marketIntegral"));
        score.addProperty("integral", settings.get("integral").getAsString());
        JsonObject out = new JsonObject();
        out.add("invitations", invitations);
        out.add("stage", product.get("stageDates"));
        out.add("isVip", user.get("isVip"));
        out.add("score", score);
        return out;
    }

    /** The order preview: the product with its postage, the points price, my points and my default address (or null). */
    static Object confirm(Req req) {
        Store db = req.store();
        JsonObject user = req.user();
        JsonObject product = product(db, req.param("productId"), "free");
        JsonObject item = new JsonObject();
        item.addProperty("imgSrc", req.url(product.get("imgSrc").getAsString()));
        item.add("title", product.get("title"));
        item.addProperty("price", product.get("price").getAsString());
        item.addProperty("postAge", product.get("postAge").getAsString());
        JsonObject out = new JsonObject();
        out.add("product", item);
        out.addProperty("marketIntegral", SettingApi.settings(db).get("marketIntegral").getAsString());
        out.addProperty("userScore", user.get("score").getAsString());
        out.add("address", defaultAddress(db, user));
        return out;
    }

    /** The user's address with status "1", or null. */
    public static JsonObject defaultAddress(Store db, JsonObject user) {
        for (JsonObject address : db.where("addresses", "userId", user.get("userId").getAsString())) {
            if ("1".equals(address.get("status").getAsString())) return address;
        }
        return null;
    }

    /**
     * Without orderStageId: claims the product (the gate: invitationNum invitations, VIP, or marketIntegral
     * points, which are then spent), placing the order of batch 1 and the six "stages" rows. With it: places
     * the order of that due batch. Either order waits for its postage: the reply is its WeChat prepay data.
     */
    static Object pay(Req req) {
        Store db = req.store();
        JsonObject user = req.user();
        String userId = user.get("userId").getAsString();
        String stageId = req.param("orderStageId");
        JsonObject stage = stageId == null ? null : db.find("stages", "orderStageId", stageId);
        if (stageId != null && (stage == null || !userId.equals(stage.get("userId").getAsString()))) {
            throw new Refuse("404", "批次不存在");
        }
        if (stage != null && !stage.get("orderNo").getAsString().isEmpty()) throw new Refuse("400", "该批次已领取");
        JsonObject product = product(db, stage == null ? req.param("productId") : stage.get("productId").getAsString(), "free");
        String productId = product.get("productId").getAsString();
        int points = 0;
        if (stage == null) {
            for (JsonObject s : db.where("stages", "userId", userId)) {
                if (productId.equals(s.get("productId").getAsString())) throw new Refuse("400", "您已领取过该商品");
            }
            if (product.get("stock").getAsInt() <= 0) throw new Refuse("400", "商品已领完");
            JsonObject settings = SettingApi.settings(db);
            if (InvitationApi.received(db, userId, productId).size() < settings.get("invitationNum").getAsInt()
                    && !user.get("isVip").getAsBoolean()) {
                points = settings.get("marketIntegral").getAsInt();
                if (user.get("score").getAsInt() < points) throw new Refuse("400", "未满足领取条件");
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("productId", productId);
        item.add("title", product.get("title"));
        item.add("imgSrc", product.get("imgSrc"));
        item.addProperty("price", product.get("price").getAsString());
        item.addProperty("vipPrice", "0");
        item.addProperty("productNum", "1");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = OrderApi.create(req, 1, items, product.get("postAge").getAsDouble(),
                req.param("realname"), req.param("mobile"), req.param("address"));
        String orderNo = order.get("orderNo").getAsString();
        if (stage == null) {
            JsonArray dates = product.getAsJsonArray("stageDates");
            for (int i = 0; i < dates.size(); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("claimNo", orderNo);
                row.addProperty("userId", userId);
                row.addProperty("productId", productId);
                row.addProperty("stage", i + 1);
                row.add("stageDate", dates.get(i));
                row.addProperty("orderNo", i == 0 ? orderNo : "");
                db.insert("stages", row);
                if (i == 0) stage = row;
            }
            product.addProperty("sale", product.get("sale").getAsInt() + 1);
            product.addProperty("stock", product.get("stock").getAsInt() - 1);
            if (points > 0) PointsApi.addScore(db, user, -points, "兑换免费商品");
        } else {
            stage.addProperty("orderNo", orderNo);
        }
        order.addProperty("num", stage.get("stage").getAsInt());
        order.addProperty("orderStageId", stage.get("orderStageId").getAsString());
        order.addProperty("pointsUsed", points);
        return SettingApi.prepay(req, orderNo);
    }

    /** Shipment reminders: per claim, its first batch without an order whose date has come. */
    static Object due(Req req) {
        Store db = req.store();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, JsonObject> first = new LinkedHashMap<>();
        for (JsonObject s : db.where("stages", "userId", req.user().get("userId").getAsString())) {
            String claim = s.get("claimNo").getAsString();
            if (!s.get("orderNo").getAsString().isEmpty() || s.get("stageDate").getAsString().compareTo(today) > 0) continue;
            if (!first.containsKey(claim) || first.get(claim).get("stage").getAsInt() > s.get("stage").getAsInt()) first.put(claim, s);
        }
        JsonArray data = new JsonArray();
        for (JsonObject s : first.values()) {
            JsonObject product = db.find("products", "productId", s.get("productId").getAsString());
            JsonObject row = new JsonObject();
            row.add("orderStageId", s.get("orderStageId"));
            row.add("productId", s.get("productId"));
            row.add("title", product.get("title"));
            row.addProperty("imgSrc", req.url(product.get("imgSrc").getAsString()));
            row.add("stageDate", s.get("stageDate"));
            row.addProperty("stage", s.get("stage").getAsString());
            row.add("num", s.get("stage"));
            data.add(row);
        }
        return data;
    }
}
