// Part of the stand-in for the app's backend (see StubServer): the shipping addresses, /api/address/guai,
// save, update and del. Table "addresses": {addressId, userId, username, mobile, province, city, area,
// street, zipCode, status "1" default | "0"}; at most one default per user.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class AddressApi {
    private static final String[] FIELDS = {"username", "mobile", "province", "city", "area", "street"};

    public static void register(StubServer s) {
        s.store().idField("addresses", "addressId");
        s.route("/api/address/guai", AddressApi::list);
        s.route("/api/address/save", AddressApi::save);
        s.route("/api/address/update", AddressApi::update);
        s.route("/api/address/del", AddressApi::delete);
    }

    /**
     * The user's default address as the order previews give it ({addressId, username, mobile, province,
     * city, area, street, zipCode}), or null when none is marked default.
     */
    public static JsonObject defaultAddress(Req req, String userId) {
        for (JsonObject row : req.store().where("addresses", "userId", userId)) {
            if ("1".equals(row.get("status").getAsString())) {
                JsonObject out = show(row);
                out.remove("status");
                return out;
            }
        }
        return null;
    }

    static Object list(Req req) {
        String userId = req.user().get("userId").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject row : req.store().where("addresses", "userId", userId)) out.add(show(row));
        return out;
    }

    static Object save(Req req) {
        String userId = req.user().get("userId").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        fill(req, row);
        req.store().insert("addresses", row);
        return null;
    }

    static Object update(Req req) {
        JsonObject row = own(req);
        fill(req, row);
        return null;
    }

    static Object delete(Req req) {
        req.store().remove("addresses", own(req));
        return null;
    }

    /** The session user's address named by {@code addressId}, or Refuse. */
    private static JsonObject own(Req req) {
        String userId = req.user().get("userId").getAsString();
        JsonObject row = req.store().find("addresses", "addressId", req.param("addressId"));
        if (row == null || !userId.equals(row.get("userId").getAsString())) throw new Refuse("404", "地址不存在");
        return row;
    }

    /** Copies the params into the row; a new default clears the user's other defaults. */
    private static void fill(Req req, JsonObject row) {
        for (String field : FIELDS) {
            String value = req.param(field);
            if (value == null || value.trim().isEmpty()) throw new Refuse("400", "请填写完整的信息");
        }
        for (String field : FIELDS) row.addProperty(field, req.param(field));
        String zipCode = req.param("zipCode");
        row.addProperty("zipCode", zipCode == null || zipCode.isEmpty() ? "000000" : zipCode);
        String status = "1".equals(req.param("status")) ? "1" : "0";
        if (status.equals("1")) {
            for (JsonObject other : req.store().where("addresses", "userId", row.get("userId").getAsString())) {
                other.addProperty("status", "0");
            }
        }
        row.addProperty("status", status);
    }

    private static JsonObject show(JsonObject row) {
        JsonObject out = row.deepCopy();
        out.remove("userId");
        return out;
    }
}
