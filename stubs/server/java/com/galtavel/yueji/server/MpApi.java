// Part of the stand-in for the app's backend (see StubServer): the mask plan paths /api/mp/get, save, sr
// and the free-mask list /api/product/freeMask.
package com.galtavel.yueji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Tables: "maskplans" {maskPlanId, userId, sclock "H:m", maskInterval, editTime} (one per user) and
 * "maskrecords" {maskRecordId, userId, date "yyyy-MM-dd", time} (one per mask applied).
 */
public class MpApi {
    static final String COVER = "/files/mp_cover.png";

    public static void register(StubServer s) {
        s.store().idField("maskplans", "maskPlanId");
        s.store().idField("maskrecords", "maskRecordId");
        s.route("/api/mp/get", MpApi::get);
        s.route("/api/mp/save", MpApi::save);
        s.route("/api/mp/sr", MpApi::sr);
        s.route("/api/product/freeMask", MpApi::freeMask);
    }

    /**
     * planDate: the plan's days (every maskInterval days from the later of the plan's first day and the
     * last recorded day) from 3 months back to 12 months ahead; recode: the recorded days, ascending;
     * maskCount: the records; cy: the share of users with fewer masks this month; editTime: the plan's
     * first mask time. Without a saved plan: the app's default plan (21:00 every 4 days) from today.
     */
    static Object get(Req req) {
        Store db = req.store();
        String userId = req.user().get("userId").getAsString();
        JsonObject plan = db.find("maskplans", "userId", userId);
        int interval = plan == null ? 4 : plan.get("maskInterval").getAsInt();
        long editTime = plan == null ? firstTime(LocalDate.now(), "21:00") : plan.get("editTime").getAsLong();
        List<JsonObject> records = db.where("maskrecords", "userId", userId);
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject r : records) days.add(r.get("date").getAsString());

        LocalDate anchor = Instant.ofEpochMilli(editTime).atZone(ZoneId.systemDefault()).toLocalDate();
        if (!days.isEmpty() && LocalDate.parse(days.last()).isAfter(anchor)) anchor = LocalDate.parse(days.last());
        LocalDate from = LocalDate.now().withDayOfMonth(1).minusMonths(3);
        LocalDate to = LocalDate.now().withDayOfMonth(1).plusMonths(13).minusDays(1);
        long k = -Math.floorDiv(ChronoUnit.DAYS.between(from, anchor), interval);
        JsonArray planDate = new JsonArray();
        for (LocalDate d = anchor.plusDays(k * interval); !d.isAfter(to); d = d.plusDays(interval)) {
            if (!d.isBefore(from)) planDate.add(d.toString());
        }
        JsonArray recode = new JsonArray();
        for (String d : days) recode.add(d);

        JsonObject data = new JsonObject();
        data.add("planDate", planDate);
        data.add("recode", recode);
        data.addProperty("maskCount", records.size());
        data.addProperty("cy", aheadOf(db, userId));
        data.addProperty("cover", req.url(COVER));
        data.addProperty("maskInterval", interval);
        data.addProperty("editTime", editTime);
        return data;
    }

    /** sclock "H:m" (0-23, 0-59) and maskInterval (whole days, at least 1): the user's plan from today. */
    static Object save(Req req) {
        String userId = req.user().get("userId").getAsString();
        String sclock = req.param("sclock");
        int interval = req.intParam("maskInterval", 0);
        if (sclock == null || !sclock.matches("([01]?\\d|2[0-3]):[0-5]?\\d")) throw new Refuse("400", "请选择时间");
        if (interval < 1) throw new Refuse("400", "间隔天数至少为1天");
        Store db = req.store();
        JsonObject plan = db.find("maskplans", "userId", userId);
        if (plan == null) {
            plan = new JsonObject();
            plan.addProperty("userId", userId);
            db.insert("maskplans", plan);
        }
        plan.addProperty("sclock", sclock);
        plan.addProperty("maskInterval", interval);
        plan.addProperty("editTime", firstTime(LocalDate.now(), sclock));
        return null;
    }

    /** One mask applied now. */
    static Object sr(Req req) {
        String userId = req.user().get("userId").getAsString();
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("date", LocalDate.now().toString());
        record.addProperty("time", System.currentTimeMillis());
        req.store().insert("maskrecords", record);
        return null;
    }

    /** The free products ("products" rows of kind "free"), page (from 1) of pageSize rows. */
    static Object freeMask(Req req) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 10));
        List<JsonObject> free = req.store().where("products", "kind", "free");
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(free.size(), page * size); i++) {
            JsonObject p = free.get(i);
            JsonObject row = new JsonObject();
            for (String f : new String[]{"productId", "title", "price", "sale", "imgSrc"}) {
                row.addProperty(f, p.has(f) && !p.get(f).isJsonNull() ? p.get(f).getAsString() : "");
            }
            out.add(req.urls(row, "imgSrc"));
        }
        return out;
    }

    private static long firstTime(LocalDate day, String sclock) {
        String[] hm = sclock.split(":");
        LocalDateTime at = day.atTime(LocalTime.of(Integer.parseInt(hm[0]), Integer.parseInt(hm[1])));
        return at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Percent of the users (0-100) who applied fewer masks this month than this user. */
    private static int aheadOf(Store db, String userId) {
        String month = LocalDate.now().toString().substring(0, 7);
        List<JsonObject> users = db.table("users");
        int mine = monthCount(db, userId, month);
        int fewer = 0;
        for (JsonObject u : users) {
            if (monthCount(db, u.get("userId").getAsString(), month) < mine) fewer++;
        }
        return users.isEmpty() ? 0 : fewer * 100 / users.size();
    }

    private static int monthCount(Store db, String userId, String month) {
        int n = 0;
        for (JsonObject r : db.where("maskrecords", "userId", userId)) {
            if (r.get("date").getAsString().startsWith(month)) n++;
        }
        return n;
    }
}
