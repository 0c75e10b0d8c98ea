// Part of the stand-in for the app's backend (see StubServer): the favourites lists /api/collect/gp and
// /api/collect/ga, read from the "collects" table {userId, type 1 article | 2 product, targetId, collectTime}
// that /api/collect/save and /api/collect/cancel (CollectApi) write.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CollectListApi {

    public static void register(StubServer s) {
        s.route("/api/collect/gp", CollectListApi::products);
        s.route("/api/collect/ga", CollectListApi::articles);
    }

    /** The current user's collected products, newest first: [{productId, title, price, sale, imgSrc}]. */
    static Object products(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject collect : page(req, "2")) {
            JsonObject product = req.store().find("products", "productId", collect.get("targetId").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("productId", product.get("productId").getAsString());
            item.addProperty("title", text(product, "title"));
            item.addProperty("price", text(product, "price"));
            item.addProperty("sale", text(product, "sale"));
            item.addProperty("imgSrc", req.url(text(product, "imgSrc")));
            out.add(item);
        }
        return out;
    }

    /** The current user's collected articles, newest first: [{articleId, title, collectTime, imgs:[{imgSrc}]}]. */
    static Object articles(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject collect : page(req, "1")) {
            JsonObject article = req.store().find("articles", "articleId", collect.get("targetId").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("articleId", article.get("articleId").getAsString());
            item.addProperty("title", text(article, "title"));
            item.addProperty("collectTime", collect.get("collectTime").getAsLong());
            item.add("imgs", article.has("imgs") ? req.urls(article.getAsJsonArray("imgs"), "imgSrc") : new JsonArray());
            out.add(item);
        }
        return out;
    }

    /** One page (params page from 1, pageSize) of the user's collects of that type whose target still exists, newest first. */
    private static List<JsonObject> page(Req req, String type) {
        String userId = req.user().get("userId").getAsString();
        String table = type.equals("1") ? "articles" : "products";
        String idField = type.equals("1") ? "articleId" : "productId";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : req.store().where("collects", "userId", userId)) {
            if (c.get("type").getAsString().equals(type)
                    && req.store().find(table, idField, c.get("targetId").getAsString()) != null) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("collectTime").getAsLong(), a.get("collectTime").getAsLong()));
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(mine.size(), (page - 1) * size);
        return mine.subList(from, Math.min(mine.size(), from + size));
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
