// Part of the stand-in for the app's backend (see StubServer): the circle paths: articles (/api/ac/*),
// comments, likes, collects (type 1 articles, type 2 products), another user's profile (/api/user/gui) and
// the search words (/api/search/*).
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables: classifies {articleClassifyId, title}; articles {articleId, userId, articleClassifyId, type, title,
 * content (HTML, pictures as /files/... paths), releaseTime, imgs [{imgId, imgSrc}], forwardNum}; comments
 * {commentId, articleId, userId, content, commentTime}; likes {userId, articleId, likeTime}; collects
 * {userId, type, targetId, collectTime}; follows {followerId, followeeId} (read only); keywords {keyword, count}.
 * Counts (likes, collects, comments) are counted from those rows on every read.
 */
public class ArticleApi {

    public static void register(StubServer s) {
        s.store().idField("articles", "articleId");
        s.store().idField("comments", "commentId");
        s.route("/api/ac/get2", ArticleApi::get2);
        s.route("/api/ac/gua", ArticleApi::gua);
        s.route("/api/ac/detail", ArticleApi::detail);
        s.route("/api/ac/release", ArticleApi::release);
        s.route("/api/ac/search", ArticleApi::search);
        s.route("/api/ac/forward", ArticleApi::forward);
        s.route("/api/comment/get", ArticleApi::comments);
        s.route("/api/comment/save", ArticleApi::comment);
        s.route("/api/like/save", ArticleApi::like);
        s.route("/api/like/cancel", ArticleApi::unlike);
        s.route("/api/collect/save", ArticleApi::collect);
        s.route("/api/collect/cancel", ArticleApi::uncollect);
        s.route("/api/user/gui", ArticleApi::profile);
        s.route("/api/search/get", ArticleApi::hotWords);
        s.route("/api/search/save", ArticleApi::saveWord);
    }

    /** Authors by their newest article, the categories, and one page of articles (of one category when given). */
    static Object get2(Req req) {
        Store db = req.store();
        List<JsonObject> all = newestFirst(db.table("articles"));
        Set<String> authors = new LinkedHashSet<>();
        for (JsonObject a : all) authors.add(str(a, "userId"));
        JsonArray users = new JsonArray();
        for (String id : authors) {
            JsonObject u = db.find("users", "userId", id);
            if (u == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("userId", id);
            item.addProperty("nickname", str(u, "nickname"));
            item.addProperty("avatarUrl", req.url(str(u, "avatarUrl")));
            users.add(item);
        }
        List<JsonObject> classifies = new ArrayList<>(db.table("classifies"));
        classifies.sort(Comparator.comparingInt(c -> c.get("articleClassifyId").getAsInt()));
        JsonArray classify = new JsonArray();
        for (JsonObject c : classifies) classify.add(c.deepCopy());
        String cid = req.param("articleClassifyId");
        List<JsonObject> articles = cid == null ? all : new ArrayList<>();
        if (cid != null) {
            for (JsonObject a : all) if (str(a, "articleClassifyId").equals(cid.trim())) articles.add(a);
        }
        JsonObject data = new JsonObject();
        data.add("user", users);
        data.add("classify", classify);
        data.add("articleMaps", cards(req, page(req, articles)));
        return data;
    }

    /** One page of a user's articles, newest first. */
    static Object gua(Req req) {
        return cards(req, page(req, newestFirst(req.store().where("articles", "userId", req.param("userId")))));
    }

    /** The article with the counts and the current user's like / collect / follow flags. */
    static Object detail(Req req) {
        Store db = req.store();
        JsonObject a = article(req);
        JsonObject me = req.userOrNull();
        String myId = me == null ? null : str(me, "userId");
        JsonObject out = card(req, a);
        out.addProperty("content", str(a, "content").replace("src=\"/", "src=\"" + req.url("/")));
        out.addProperty("isLike", liked(db, myId, str(a, "articleId")) != null);
        out.addProperty("isCollect", collected(db, myId, 1, str(a, "articleId")) != null);
        out.addProperty("isFollow", follows(db, myId, str(a, "userId")));
        return out;
    }

    /** Publishes a post: title, plain-text content, articleClassifyId and one or more imgFile parts. */
    static Object release(Req req) {
        Store db = req.store();
        JsonObject me = req.user();
        String title = req.param("title");
        String text = req.param("content");
        if (title == null || title.trim().isEmpty() || text == null || text.trim().isEmpty()) {
            throw new Refuse("400", "标题和正文不能为空");
        }
        String cid = req.param("articleClassifyId");
        if (cid == null || db.find("classifies", "articleClassifyId", cid.trim()) == null) {
            throw new Refuse("400", "未选择标签");
        }
        List<String> urls = req.files("imgFile");
        if (urls.isEmpty()) throw new Refuse("400", "未添加图片");
        String id = db.nextId("articles");
        StringBuilder html = new StringBuilder();
        for (String line : text.split("\n")) html.append("<p>").append(escape(line)).append("</p>");
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            String path = urls.get(i).substring(urls.get(i).indexOf("/files/"));
            html.append("<p><img src=\"").append(path).append("\"></p>");
            JsonObject img = new JsonObject();
            img.addProperty("imgId", id + "_" + (i + 1));
            img.addProperty("imgSrc", path);
            imgs.add(img);
        }
        JsonObject a = new JsonObject();
        a.addProperty("articleId", id);
        a.addProperty("userId", str(me, "userId"));
        a.addProperty("articleClassifyId", Integer.parseInt(cid.trim()));
        a.addProperty("type", 1);
        a.addProperty("title", title.trim());
        a.addProperty("content", html.toString());
        a.addProperty("releaseTime", System.currentTimeMillis());
        a.add("imgs", imgs);
        a.addProperty("forwardNum", 0);
        db.insert("articles", a);
        return id;
    }

    /** One page of the articles whose title holds the words (any case), newest first. */
    static Object search(Req req) {
        String words = req.param("title");
        List<JsonObject> found = new ArrayList<>();
        if (words != null && !words.trim().isEmpty()) {
            String w = words.trim().toUpperCase();
            for (JsonObject a : req.store().table("articles")) {
                if (str(a, "title").toUpperCase().contains(w)) found.add(a);
            }
        }
        return cards(req, page(req, newestFirst(found)));
    }

    static Object forward(Req req) {
        JsonObject a = article(req);
        a.addProperty("forwardNum", a.get("forwardNum") == null ? 1 : a.get("forwardNum").getAsInt() + 1);
        return null;
    }

    /** One page of an article's comments, newest first, with the commenter's nickname and avatar. */
    static Object comments(Req req) {
        Store db = req.store();
        List<JsonObject> rows = db.where("comments", "articleId", req.param("articleId"));
        rows.sort(Comparator.comparingLong((JsonObject c) -> c.get("commentTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : page(req, rows)) {
            JsonObject item = c.deepCopy();
            JsonObject u = db.find("users", "userId", str(c, "userId"));
            item.addProperty("nickname", u == null ? "" : str(u, "nickname"));
            item.addProperty("avatarUrl", u == null ? "" : req.url(str(u, "avatarUrl")));
            out.add(item);
        }
        return out;
    }

    static Object comment(Req req) {
        JsonObject me = req.user();
        JsonObject a = article(req);
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) throw new Refuse("400", "请输入内容");
        JsonObject c = new JsonObject();
        c.addProperty("articleId", str(a, "articleId"));
        c.addProperty("userId", str(me, "userId"));
        c.addProperty("content", content.trim());
        c.addProperty("commentTime", System.currentTimeMillis());
        req.store().insert("comments", c);
        return null;
    }

    static Object like(Req req) {
        String myId = str(req.user(), "userId");
        String id = str(article(req), "articleId");
        if (liked(req.store(), myId, id) != null) throw new Refuse("400", "已经点过赞了");
        JsonObject like = new JsonObject();
        like.addProperty("userId", myId);
        like.addProperty("articleId", id);
        like.addProperty("likeTime", System.currentTimeMillis());
        req.store().insert("likes", like);
        return null;
    }

    static Object unlike(Req req) {
        String myId = str(req.user(), "userId");
        JsonObject like = liked(req.store(), myId, str(article(req), "articleId"));
        if (like == null) throw new Refuse("400", "还没有点赞");
        req.store().remove("likes", like);
        return null;
    }

    /** Collects the target {@code id} of {@code type} (1 an article, 2 a product) for the current user. */
    static Object collect(Req req) {
        Store db = req.store();
        String myId = str(req.user(), "userId");
        int type = req.intParam("type", 0);
        String id = req.param("id");
        String table = type == 1 ? "articles" : type == 2 ? "products" : null;
        if (table == null) throw new Refuse("400", "收藏类型不对");
        if (id == null || db.find(table, type == 1 ? "articleId" : "productId", id) == null) {
            throw new Refuse("404", type == 1 ? "文章不存在" : "商品不存在");
        }
        if (collected(db, myId, type, id) != null) throw new Refuse("400", "已经收藏过了");
        JsonObject row = new JsonObject();
        row.addProperty("userId", myId);
        row.addProperty("type", type);
        row.addProperty("targetId", id);
        row.addProperty("collectTime", System.currentTimeMillis());
        db.insert("collects", row);
        return null;
    }

    /** Removes the current user's collects of {@code type} for each of the comma-separated {@code ids}. */
    static Object uncollect(Req req) {
        Store db = req.store();
        String myId = str(req.user(), "userId");
        int type = req.intParam("type", 0);
        String ids = req.param("ids");
        int removed = 0;
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject row = collected(db, myId, type, id.trim());
            if (row != null && db.remove("collects", row)) removed++;
        }
        if (removed == 0) throw new Refuse("400", "还没有收藏");
        return null;
    }

    /** Another user's profile with the counters, and whether the current user follows them. */
    static Object profile(Req req) {
        JsonObject u = req.store().find("users", "userId", req.param("userId"));
        if (u == null) throw new Refuse("404", "用户不存在");
        JsonObject me = req.userOrNull();
        JsonObject data = new JsonObject();
        data.add("user", UserApi.show(req, u));
        data.addProperty("isFollow", follows(req.store(), me == null ? null : str(me, "userId"), str(u, "userId")));
        return data;
    }

    /** The ten most searched words. */
    static Object hotWords(Req req) {
        List<JsonObject> rows = new ArrayList<>(req.store().table("keywords"));
        rows.sort(Comparator.comparingInt((JsonObject k) -> k.get("count").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject k : rows.subList(0, Math.min(10, rows.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("keyword", str(k, "keyword"));
            out.add(item);
        }
        return out;
    }

    static Object saveWord(Req req) {
        String word = req.param("keyword");
        if (word == null || word.trim().isEmpty()) throw new Refuse("400", "请输入搜索词");
        JsonObject row = req.store().find("keywords", "keyword", word.trim());
        if (row == null) {
            row = new JsonObject();
            row.addProperty("keyword", word.trim());
            row.addProperty("count", 0);
            req.store().insert("keywords", row);
        }
        row.addProperty("count", row.get("count").getAsInt() + 1);
        return null;
    }

    /**
     * An article as the lists show it: articleId, type, title, releaseTime, imgs (absolute), the author's
     * userId, nickname and avatarUrl, and likeNum, collectNum, commentNum counted from their rows.
     */
    public static JsonObject card(Req req, JsonObject a) {
        Store db = req.store();
        String id = str(a, "articleId");
        JsonObject out = new JsonObject();
        for (String f : new String[]{"articleId", "userId", "type", "title", "releaseTime"}) out.add(f, a.get(f));
        out.add("imgs", req.urls(a.get("imgs"), "imgSrc"));
        JsonObject u = db.find("users", "userId", str(a, "userId"));
        out.addProperty("nickname", u == null ? "" : str(u, "nickname"));
        out.addProperty("avatarUrl", u == null ? "" : req.url(str(u, "avatarUrl")));
        out.addProperty("likeNum", db.where("likes", "articleId", id).size());
        int collects = 0;
        for (JsonObject c : db.where("collects", "targetId", id)) if (c.get("type").getAsInt() == 1) collects++;
        out.addProperty("collectNum", collects);
        out.addProperty("commentNum", db.where("comments", "articleId", id).size());
        return out;
    }

    private static JsonArray cards(Req req, List<JsonObject> articles) {
        JsonArray out = new JsonArray();
        for (JsonObject a : articles) out.add(card(req, a));
        return out;
    }

    private static JsonObject article(Req req) {
        JsonObject a = req.store().find("articles", "articleId", req.param("articleId"));
        if (a == null) throw new Refuse("404", "文章不存在");
        return a;
    }

    private static JsonObject liked(Store db, String userId, String articleId) {
        for (JsonObject like : db.where("likes", "articleId", articleId)) {
            if (str(like, "userId").equals(userId)) return like;
        }
        return null;
    }

    private static JsonObject collected(Store db, String userId, int type, String targetId) {
        for (JsonObject c : db.where("collects", "targetId", targetId)) {
            if (str(c, "userId").equals(userId) && c.get("type").getAsInt() == type) return c;
        }
        return null;
    }

    private static boolean follows(Store db, String followerId, String followeeId) {
        for (JsonObject f : db.where("follows", "followerId", followerId)) {
            if (str(f, "followeeId").equals(followeeId)) return true;
        }
        return false;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> articles) {
        List<JsonObject> sorted = new ArrayList<>(articles);
        sorted.sort(Comparator.comparingLong((JsonObject a) -> a.get("releaseTime").getAsLong()).reversed());
        return sorted;
    }

    /** The rows of page {@code page} (from 1) of {@code pageSize} (default 10); past the end none. */
    private static List<JsonObject> page(Req req, List<JsonObject> rows) {
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
