// Part of the stand-in for the app's backend (see StubServer): the invitation paths /api/invitation/get,
// /api/invitation/more and /api/invitation/save over the "invitations" table
// {invitationId, inviterId, inviteeId, productId, invitationTime}.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InvitationApi {
    /** The inviter's code (letters) and the product id the app appends (digits, "null" or nothing). */
    private static final Pattern CODE = Pattern.compile("([A-Za-z]+?)(\\d*|null)");

    public static void register(StubServer s) {
        s.store().idField("invitations", "invitationId");
        s.route("/api/invitation/get", InvitationApi::get);
        s.route("/api/invitation/more", InvitationApi::more);
        s.route("/api/invitation/save", InvitationApi::save);
    }

    /** The invitations the user (as inviter) got, newest first; only those for productId when it is given. */
    public static List<JsonObject> received(Store db, String userId, String productId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db.where("invitations", "inviterId", userId)) {
            if (productId == null || productId.equals(row.get("productId").getAsString())) rows.add(0, row);
        }
        return rows;
    }

    /** {invitationTime, avatarUrl, nickname} of the friend who helped. */
    private static JsonObject friend(Req req, JsonObject invitation) {
        JsonObject invitee = UserApi.show(req, req.store().find("users", "userId", invitation.get("inviteeId").getAsString()));
        JsonObject out = new JsonObject();
        out.add("invitationTime", invitation.get("invitationTime"));
        out.add("avatarUrl", invitee.get("avatarUrl"));
        out.add("nickname", invitee.get("nickname"));
        return out;
    }

    /** My progress per product I got help for, most recent first. */
    static Object get(Req req) {
        Store db = req.store();
        Map<String, JsonArray> byProduct = new LinkedHashMap<>();
        for (JsonObject row : received(db, req.user().get("userId").getAsString(), null)) {
            String productId = row.get("productId").getAsString();
            if (!byProduct.containsKey(productId)) byProduct.put(productId, new JsonArray());
            byProduct.get(productId).add(friend(req, row));
        }
        int needed = SettingApi.settings(db).get("invitationNum").getAsInt();
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byProduct.entrySet()) {
            JsonObject product = db.find("products", "productId", e.getKey());
            JsonObject img = new JsonObject();
            img.addProperty("imgId", "1");
            img.addProperty("imgIndex", "0");
            img.addProperty("type", "1");
            img.addProperty("imgSrc", req.url(product.get("imgSrc").getAsString()));
            JsonObject item = new JsonObject();
            item.addProperty("productId", e.getKey());
            item.add("title", product.get("title"));
            item.addProperty("invitationCount", e.getValue().size());
            item.addProperty("complete", e.getValue().size() >= needed);
            item.add("imgs", new JsonArray());
            item.getAsJsonArray("imgs").add(img);
            item.add("invitations", e.getValue());
            data.add(item);
        }
        return data;
    }

    /** A page of the friends who helped me on productId; "total" (all of them) at the reply's top level. */
    static Object more(Req req) {
        String productId = req.param("productId");
        List<JsonObject> rows = received(req.store(), req.user().get("userId").getAsString(), productId);
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) data.add(friend(req, rows.get(i)));
        req.reply("total", new JsonPrimitive(String.valueOf(rows.size())));
        return data;
    }

    /** The current user helps the code's owner on the code's product. */
    static Object save(Req req) {
        Store db = req.store();
        JsonObject me = req.user();
        String code = req.param("code");
        Matcher m = CODE.matcher(code == null ? "" : code);
        JsonObject inviter = m.matches() ? db.find("users", "invitationCode", m.group(1)) : null;
        if (inviter == null) throw new Refuse("404", "邀请码不存在");
        if (inviter.get("userId").getAsString().equals(me.get("userId").getAsString())) {
            throw new Refuse("400", "不能填写自己的邀请码");
        }
        JsonObject product = db.find("products", "productId", m.group(2));
        if (product == null || !"free".equals(product.get("kind").getAsString())) {
            throw new Refuse("400", "请在免费商品详情页填写好友的邀请码");
        }
        String productId = product.get("productId").getAsString();
        for (JsonObject row : db.where("invitations", "inviteeId", me.get("userId").getAsString())) {
            if (productId.equals(row.get("productId").getAsString())) throw new Refuse("400", "您已为该商品助力过");
        }
        JsonObject row = new JsonObject();
        row.addProperty("inviterId", inviter.get("userId").getAsString());
        row.addProperty("inviteeId", me.get("userId").getAsString());
        row.addProperty("productId", productId);
        row.addProperty("invitationTime", System.currentTimeMillis());
        db.insert("invitations", row);
        return null;
    }
}
