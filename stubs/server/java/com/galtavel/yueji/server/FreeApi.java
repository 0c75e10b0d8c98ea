// Part of the stand-in for the app's backend (see StubServer): products and the free-product claim,
// /api/product/detail (both kinds), /api/product/tco and /api/order/confirm. Products live in one
// "products" table {productId, kind "free"|"store", title, price, vipPrice, sale, stock, postAge, imgSrc,
// banImg:[path], detImg:[path], stageDates:[6 "yyyy-MM-dd"] (free kind)}.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FreeApi {

    /** Registers this area with its sibling areas SettingApi and InvitationApi. */
    public static void register(StubServer s) {
        SettingApi.register(s);
        InvitationApi.register(s);
        s.store().idField("products", "productId");
        s.route("/api/product/detail", FreeApi::detail);
        s.route("/api/product/tco", FreeApi::tco);
        s.route("/api/order/confirm", FreeApi::confirm);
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
}
