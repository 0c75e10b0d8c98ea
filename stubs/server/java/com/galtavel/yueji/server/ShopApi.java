// Part of the stand-in for the app's backend (see StubServer): the shop paths /api/product/get2, /api/tbk/*
// (store front, categories, topics of affiliate items), the cart /api/sc/* and the store order /api/order/maskPay.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tables: "products" (kind "store" rows here: productId, title, price, vipPrice, sale, stock, postAge, imgSrc,
 * banImg, detImg), "tbkclassifys" {classifyId, title, iconUrl}, "tbkitems" {itemId, classifyId, title, price,
 * vipPrice, sale, imgSrc, clickUrl}, "tbkspecials" {specialId, imgUrl, itemIds}, "tbkbanners" {imgUrl, type, id,
 * clickUrl}, "carts" {carId, userId, productId, num, specification}.
 */
public class ShopApi {

    public static void register(StubServer s) {
        s.store().idField("carts", "carId");
        s.route("/api/product/get2", ShopApi::recommended);
        s.route("/api/tbk/get", ShopApi::storeFront);
        s.route("/api/tbk/gcp", ShopApi::category);
        s.route("/api/tbk/special", ShopApi::special);
        s.route("/api/sc/get", ShopApi::cart);
        s.route("/api/sc/save", ShopApi::addToCart);
        s.route("/api/sc/usc", ShopApi::changeNum);
        s.route("/api/sc/del", ShopApi::removeFromCart);
        s.route("/api/sc/tco", ShopApi::checkout);
        s.route("/api/order/maskPay", ShopApi::pay);
    }

    /** The rows of one page (page from 1); an empty list past the end. */
    static <T> List<T> page(Req req, List<T> rows, int defaultSize) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", defaultSize));
        int from = (page - 1) * size;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A store product by id, or null when there is none of that kind. */
    static JsonObject storeProduct(Req req, String productId) {
        JsonObject p = req.store().find("products", "productId", productId);
        return p != null && "store".equals(str(p, "kind")) ? p : null;
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** GET product/get2 (type 1): the store products, paged. */
    static Object recommended(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page(req, req.store().where("products", "kind", "store"), 10)) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"productId", "title", "price", "sale", "vipPrice", "imgSrc"}) row.add(f, p.get(f));
            out.add(req.urls(row, "imgSrc"));
        }
        return out;
    }

    /** An affiliate item as the lists show it. */
    static JsonObject item(Req req, JsonObject i) {
        JsonObject row = new JsonObject();
        row.addProperty("productId", str(i, "itemId"));
        for (String f : new String[]{"title", "price", "sale", "vipPrice", "imgSrc", "clickUrl"}) row.add(f, i.get(f));
        return req.urls(row, "imgSrc");
    }

    static JsonObject showSpecial(Req req, JsonObject s) {
        JsonObject out = new JsonObject();
        out.addProperty("specialId", str(s, "specialId"));
        out.addProperty("imgUrl", req.url(str(s, "imgUrl")));
        JsonArray products = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("itemIds")) {
            JsonObject i = req.store().find("tbkitems", "itemId", id.getAsString());
            if (i != null) products.add(item(req, i));
        }
        out.add("products", products);
        return out;
    }

    static JsonArray classifys(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : req.store().table("tbkclassifys")) out.add(req.urls(c, "iconUrl"));
        return out;
    }

    /** GET tbk/get: banners and categories, and the specials paged. */
    static Object storeFront(Req req) {
        JsonObject data = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonObject b : req.store().table("tbkbanners")) banners.add(req.urls(b, "imgUrl"));
        data.add("banners", banners);
        data.add("classifys", classifys(req));
        JsonArray special = new JsonArray();
        for (JsonObject s : page(req, req.store().table("tbkspecials"), 10)) special.add(showSpecial(req, s));
        data.add("special", special);
        return data;
    }

    /** GET tbk/gcp: every category, and the items of classifyId paged. */
    static Object category(Req req) {
        JsonObject data = new JsonObject();
        data.add("classifys", classifys(req));
        JsonArray products = new JsonArray();
        List<JsonObject> items = req.store().where("tbkitems", "classifyId", req.param("classifyId"));
        for (JsonObject i : page(req, items, Math.max(1, items.size()))) products.add(item(req, i));
        data.add("products", products);
        return data;
    }

    /** GET tbk/special: the topic specialId as a one-element list, as tbk/get serves it. */
    static Object special(Req req) {
        JsonObject s = req.store().find("tbkspecials", "specialId", req.param("specialId"));
        if (s == null) throw new Refuse("404", "专题不存在");
        List<JsonObject> out = new ArrayList<>();
        out.add(showSpecial(req, s));
        return out;
    }

    static List<JsonObject> lines(Req req) {
        return req.store().where("carts", "userId", str(req.user(), "userId"));
    }

    static JsonObject line(Req req, String productId) {
        for (JsonObject l : lines(req)) {
            if (str(l, "productId").equals(productId)) return l;
        }
        return null;
    }

    /** 1 on sale, 0 sold out, -1 no longer in the store. */
    static int status(JsonObject product) {
        if (product == null) return -1;
        return product.get("stock").getAsInt() > 0 ? 1 : 0;
    }

    /** GET sc/get: the user's cart lines, newest first. */
    static Object cart(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lines(req)) {
            JsonObject p = storeProduct(req, str(l, "productId"));
            JsonObject row = new JsonObject();
            row.addProperty("carId", str(l, "carId"));
            row.addProperty("productId", str(l, "productId"));
            row.addProperty("title", p == null ? "商品已下架" : str(p, "title"));
            row.addProperty("imgSrc", p == null ? "" : req.url(str(p, "imgSrc")));
            row.addProperty("num", str(l, "num"));
            row.addProperty("vipPrice", p == null ? "0" : str(p, "vipPrice"));
            row.addProperty("status", status(p));
            row.addProperty("specification", str(l, "specification"));
            out.add(0, row);
        }
        return out;
    }

    /** POST sc/save: adds num of the product, or that many more to its line. */
    static Object addToCart(Req req) {
        JsonObject user = req.user();
        String productId = req.param("productId");
        int num = req.intParam("num", 1);
        JsonObject p = storeProduct(req, productId);
        if (p == null) throw new Refuse("404", "商品不存在");
        if (num < 1) throw new Refuse("400", "数量不正确");
        JsonObject l = line(req, productId);
        int total = num + (l == null ? 0 : l.get("num").getAsInt());
        if (total > p.get("stock").getAsInt()) throw new Refuse("400", "库存不足");
        if (l == null) {
            l = new JsonObject();
            l.addProperty("userId", str(user, "userId"));
            l.addProperty("productId", productId);
            l.addProperty("specification", "");
            req.store().insert("carts", l);
        }
        l.addProperty("num", total);
        return null;
    }

    /** POST sc/usc: changes a line's quantity by num (+1/-1); it stays between 1 and the stock. */
    static Object changeNum(Req req) {
        JsonObject l = line(req, req.param("productId"));
        if (l == null) throw new Refuse("404", "购物车中没有该商品");
        JsonObject p = storeProduct(req, str(l, "productId"));
        int num = l.get("num").getAsInt() + req.intParam("num", 0);
        if (num < 1) throw new Refuse("400", "数量不能少于1");
        if (p == null || num > p.get("stock").getAsInt()) throw new Refuse("400", "库存不足");
        l.addProperty("num", num);
        return null;
    }

    /** POST sc/del: removes the lines of the comma-separated productIds. */
    static Object removeFromCart(Req req) {
        String ids = req.param("ids");
        if (ids == null || ids.trim().isEmpty()) throw new Refuse("400", "请选择商品");
        for (String id : ids.split(",")) {
            JsonObject l = line(req, id.trim());
            if (l != null) req.store().remove("carts", l);
        }
        return null;
    }

    /** The productIds of a comma list, also when wrapped in brackets ("[1,2]"). */
    static List<String> ids(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) return out;
        for (String id : Arrays.asList(text.replace("[", "").replace("]", "").split(","))) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /**
     * The lines bought: type "1" the cart's lines of those products with their quantities, else each product
     * once; refused when a product is missing, sold out or short of stock.
     */
    static List<JsonObject[]> buying(Req req, List<String> productIds, String type) {
        List<JsonObject[]> out = new ArrayList<>();
        if (productIds.isEmpty()) throw new Refuse("400", "请选择商品");
        for (String id : productIds) {
            JsonObject p = storeProduct(req, id);
            if (p == null) throw new Refuse("404", "商品不存在");
            JsonObject num = new JsonObject();
            if ("1".equals(type)) {
                JsonObject l = line(req, id);
                if (l == null) throw new Refuse("404", "购物车中没有该商品");
                num.add("num", l.get("num"));
            } else {
                num.addProperty("num", 1);
            }
            if (num.get("num").getAsInt() > p.get("stock").getAsInt()) {
                throw new Refuse("400", str(p, "title") + " 库存不足");
            }
            out.add(new JsonObject[]{p, num});
        }
        return out;
    }

    /** The postage of an order: the highest postAge among its products. */
    static double postage(List<JsonObject[]> lines) {
        double postage = 0;
        for (JsonObject[] l : lines) postage = Math.max(postage, l[0].get("postAge").getAsDouble());
        return postage;
    }

    /** The user's default address (status "1") as the confirm screens read it, or null. */
    static JsonElement defaultAddress(Req req) {
        for (JsonObject a : req.store().where("addresses", "userId", str(req.user(), "userId"))) {
            if ("1".equals(str(a, "status"))) {
                JsonObject out = new JsonObject();
                for (String f : new String[]{"addressId", "username", "mobile", "province", "city", "area", "street",
                        "zipCode"}) {
                    out.add(f, a.get(f));
                }
                return out;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** GET sc/tco: the lines of the order to be (ids, type), postage and default address. */
    static Object checkout(Req req) {
        req.user();
        List<JsonObject[]> lines = buying(req, ids(req.param("ids")), req.param("type"));
        JsonArray car = new JsonArray();
        for (JsonObject[] l : lines) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"productId", "title", "imgSrc", "price", "vipPrice"}) row.add(f, l[0].get(f));
            row.add("num", l[1].get("num"));
            car.add(req.urls(row, "imgSrc"));
        }
        JsonObject data = new JsonObject();
        data.add("car", car);
        data.addProperty("postage", postage(lines));
        data.add("address", defaultAddress(req));
        return data;
    }

    /**
     * POST order/maskPay: an unpaid store order (type 0, OrderApi's format) of the lines bought (productIds "[1,2]",
     * type "1" from the cart, "0" buy now); the cart loses those lines; data = the WeChat prepay fields.
     */
    static Object pay(Req req) {
        String realname = req.param("realname");
        String mobile = req.param("mobile");
        String address = req.param("address");
        if (realname == null || realname.isEmpty() || mobile == null || mobile.isEmpty() || address == null
                || address.isEmpty()) {
            throw new Refuse("400", "收货信息不能为空");
        }
        String type = req.param("type");
        List<JsonObject[]> lines = buying(req, ids(req.param("productIds")), type);
        JsonArray items = new JsonArray();
        for (JsonObject[] l : lines) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"productId", "title", "imgSrc", "price", "vipPrice"}) {
                item.addProperty(f, str(l[0], f));
            }
            item.addProperty("productNum", str(l[1], "num"));
            items.add(item);
        }
        JsonObject order = OrderApi.create(req, 0, items, postage(lines), realname, mobile, address);
        if ("1".equals(type)) {
            for (JsonObject[] l : lines) req.store().remove("carts", line(req, str(l[0], "productId")));
        }
        return SettingApi.prepay(req, str(order, "orderNo"));
    }
}
