// Part of the stand-in for the app's backend (see StubServer): my orders — /api/order/get, detail, cancel, cg, del,
// gsi, ip, stage and /api/stage/gs.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * Table "orders" (id field orderId), one row per order. Every path that places an order (order/pay, order/maskPay,
 * order/commit) writes rows of this form, best through OrderApi.create(...):
 *   orderId      "501"                      id (Store.idField)
 *   orderNo      "YJ20200320501"            unique; every write path names the order by it ("YJ" + yyyyMMdd + orderId)
 *   userId       "1"                        owner
 *   type         int  1 = one batch of a free product (shows "专享￥0", "第num次发货", its batches); 0 = store order
 *                     (a prize order is a store order: type 0, vipPrice "0", total 0, postage 0, status 2)
 *   status       int  1 unpaid, 2 paid / to ship, 3 shipped, 0 finished, -1 closed
 *   deleted      bool true once order/del hid it (only status 0 or -1); hidden orders are never read again
 *   items        [{productId, title, imgSrc ("/files/.." or absolute), price, vipPrice, productNum}]  strings, >= 1 item
 *   total        number: the goods, sum of vipPrice x productNum (0 for a free-product batch)
 *   postage      number
 *   realname, mobile, address            the receiver; address is one line (province+city+area+street)
 *   createTime, payTime, sendTime, finishTime   epoch ms, 0 = not yet
 *   expressName, expressNum, shipperCode        "" until shipped (e.g. "圆通速递", "YT9876543210123", "YTO")
 *   num          int  the batch 1..6 of a type-1 order; 1 otherwise
 *   orderStageId "5003" for a type-1 order: the "stages" row it pays for; "" otherwise
 *   pointsUsed   int  points spent on the order; order/cancel gives them back (a "scorelogs" row, type 1)
 * Payment: nothing ever tells this server that WeChat took the money, so an order stays in status 1 until the
 * merchant's side changes it; shipping (2 -> 3) is the merchant's act too (tests set it in the store).
 *
 * Table "stages" (id field orderStageId): the six batches of one free-product claim.
 *   orderStageId "5001"; claimNo = orderNo of the claim's first order (the six rows share it); userId; productId;
 *   stage int 1..6; stageDate "yyyy-MM-dd" (when the batch is due);
 *   orderNo      the order placed for this batch, "" while none (cancelling that order gives the batch back).
 * A claim (order/pay without orderStageId) adds its six rows, the first with the new order's number; order/pay with
 * an orderStageId makes the order of that batch (num = stage) and writes its orderNo into the row.
 * Payments: order/ip records a pending one through SettingApi.prepay (table "payments").
 */
public class OrderApi {
    private static final String[] ORDER_PIC_FIELDS = {"imgSrc"};

    public static void register(StubServer s) {
        s.store().idField("orders", "orderId");
        s.store().idField("stages", "orderStageId");
        s.route("/api/order/get", OrderApi::list);
        s.route("/api/order/detail", OrderApi::detail);
        s.route("/api/order/cancel", OrderApi::cancel);
        s.route("/api/order/cg", OrderApi::confirm);
        s.route("/api/order/del", OrderApi::delete);
        s.route("/api/order/gsi", OrderApi::shipping);
        s.route("/api/order/ip", OrderApi::pay);
        s.route("/api/order/stage", OrderApi::stagesOfOrder);
        s.route("/api/stage/gs", OrderApi::stagesOfStage);
    }

    /** A new unpaid order of the user (status 1, num 1, no stage); the caller sets num/orderStageId/pointsUsed. */
    public static JsonObject create(Req req, int type, JsonArray items, double postage,
                                    String realname, String mobile, String address) {
        Store db = req.store();
        String id = db.nextId("orders");
        long now = System.currentTimeMillis();
        double total = 0;
        for (JsonElement item : items) {
            JsonObject i = item.getAsJsonObject();
            total += Double.parseDouble(i.get("vipPrice").getAsString()) * Integer.parseInt(i.get("productNum").getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", id);
        o.addProperty("orderNo", "YJ" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id);
        o.addProperty("userId", req.user().get("userId").getAsString());
        o.addProperty("type", type);
        o.addProperty("status", 1);
        o.addProperty("deleted", false);
        o.add("items", items);
        o.addProperty("total", total);
        o.addProperty("postage", postage);
        o.addProperty("realname", realname);
        o.addProperty("mobile", mobile);
        o.addProperty("address", address);
        o.addProperty("createTime", now);
        for (String t : new String[]{"payTime", "sendTime", "finishTime"}) o.addProperty(t, 0);
        for (String e : new String[]{"expressName", "expressNum", "shipperCode", "orderStageId"}) o.addProperty(e, "");
        o.addProperty("num", 1);
        o.addProperty("pointsUsed", 0);
        return db.insert("orders", o);
    }

    /** page, pageSize, status ("" = all): the user's orders, newest first. */
    static Object list(Req req) {
        String userId = req.user().get("userId").getAsString();
        String status = req.param("status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : req.store().where("orders", "userId", userId)) {
            if (o.get("deleted").getAsBoolean()) continue;
            if (status != null && !status.isEmpty() && !status.equals(o.get("status").getAsString())) continue;
            mine.add(o);
        }
        mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, mine.size()); i++) {
            JsonObject o = mine.get(i);
            JsonObject row = new JsonObject();
            for (String f : new String[]{"orderId", "orderNo", "status", "type", "total", "postage"}) row.add(f, o.get(f));
            row.addProperty("num", o.get("num").getAsString());
            row.addProperty("productNumSum", String.valueOf(count(o)));
            row.add("product", req.urls(o.get("items"), ORDER_PIC_FIELDS));
            page.add(row);
        }
        return page;
    }

    /** orderId: the order with its receiver, goods, money, times and courier. */
    static Object detail(Req req) {
        JsonObject o = mine(req, "orderId", req.param("orderId"));
        JsonObject d = new JsonObject();
        for (String f : new String[]{"orderId", "orderNo", "status", "type", "realname", "mobile", "address", "postage",
                "total", "expressName", "expressNum", "createTime", "payTime", "sendTime"}) {
            d.add(f, o.get(f));
        }
        JsonArray items = o.getAsJsonArray("items");
        d.addProperty("productId", items.get(0).getAsJsonObject().get("productId").getAsString());
        d.add("product", req.urls(items, ORDER_PIC_FIELDS));
        return d;
    }

    /** orderNo: an unpaid order is closed; its points and its batch are given back. */
    static Object cancel(Req req) {
        JsonObject o = mine(req, "orderNo", req.param("orderNo"));
        if (o.get("status").getAsInt() != 1) throw new Refuse("400", "只能取消待付款的订单");
        o.addProperty("status", -1);
        int points = o.get("pointsUsed").getAsInt();
        if (points > 0) PointsApi.addScore(req.store(), req.user(), points, "取消订单退还积分");
        JsonObject stage = req.store().find("stages", "orderStageId", o.get("orderStageId").getAsString());
        if (stage != null && stage.get("orderNo").getAsString().equals(o.get("orderNo").getAsString())) {
            stage.addProperty("orderNo", "");
        }
        return null;
    }

    /** orderNo: a shipped order is received (finished). */
    static Object confirm(Req req) {
        JsonObject o = mine(req, "orderNo", req.param("orderNo"));
        if (o.get("status").getAsInt() != 3) throw new Refuse("400", "只能确认已发货的订单");
        o.addProperty("status", 0);
        o.addProperty("finishTime", System.currentTimeMillis());
        return null;
    }

    /** orderNo: a finished or closed order is hidden. */
    static Object delete(Req req) {
        JsonObject o = mine(req, "orderNo", req.param("orderNo"));
        int status = o.get("status").getAsInt();
        if (status != 0 && status != -1) throw new Refuse("400", "只能删除已完成或已关闭的订单");
        o.addProperty("deleted", true);
        return null;
    }

    /** orderNo: the tracking number and courier code of a shipped order. */
    static Object shipping(Req req) {
        JsonObject o = mine(req, "orderNo", req.param("orderNo"));
        if (o.get("expressNum").getAsString().isEmpty()) throw new Refuse("400", "暂无物流信息");
        JsonObject d = new JsonObject();
        d.addProperty("expressageNo", o.get("expressNum").getAsString());
        d.addProperty("shipperCode", o.get("shipperCode").getAsString());
        return d;
    }

    /** orderNo, code, type: prepay data for an unpaid order (it stays unpaid: see the comment at the top). */
    static Object pay(Req req) {
        JsonObject o = mine(req, "orderNo", req.param("orderNo"));
        if (o.get("status").getAsInt() != 1) throw new Refuse("400", "订单不是待付款状态");
        return SettingApi.prepay(req, o.get("orderNo").getAsString());
    }

    /** orderNo, client, productId: the six batch dates of the order's claim and the order's batch. */
    static Object stagesOfOrder(Req req) {
        JsonObject o = mine(req, "orderNo", req.param("orderNo"));
        JsonObject stage = req.store().find("stages", "orderStageId", o.get("orderStageId").getAsString());
        if (stage == null) throw new Refuse("400", "该订单没有发货批次");
        JsonObject d = new JsonObject();
        d.add("stage", dates(req, stage));
        d.addProperty("num", stage.get("stage").getAsInt());
        return d;
    }

    /** orderStageId, client, productId: the six batch dates of that batch's claim. */
    static Object stagesOfStage(Req req) {
        JsonObject stage = req.store().find("stages", "orderStageId", req.param("orderStageId"));
        if (stage == null || !stage.get("userId").getAsString().equals(req.user().get("userId").getAsString())) {
            throw new Refuse("404", "批次不存在");
        }
        return dates(req, stage);
    }

    private static JsonArray dates(Req req, JsonObject stage) {
        List<JsonObject> group = req.store().where("stages", "claimNo", stage.get("claimNo").getAsString());
        group.sort((a, b) -> a.get("stage").getAsInt() - b.get("stage").getAsInt());
        JsonArray dates = new JsonArray();
        for (JsonObject s : group) dates.add(s.get("stageDate").getAsString());
        return dates;
    }

    /** The user's order (not deleted) with that field, or Refuse. */
    private static JsonObject mine(Req req, String field, String value) {
        String userId = req.user().get("userId").getAsString();
        for (JsonObject o : req.store().where("orders", field, value)) {
            if (o.get("userId").getAsString().equals(userId) && !o.get("deleted").getAsBoolean()) return o;
        }
        throw new Refuse("404", "订单不存在");
    }

    private static int count(JsonObject o) {
        int n = 0;
        for (JsonElement i : o.getAsJsonArray("items")) n += Integer.parseInt(i.getAsJsonObject().get("productNum").getAsString());
        return n;
    }
}
