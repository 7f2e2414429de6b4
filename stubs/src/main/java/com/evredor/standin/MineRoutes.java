// Stand-in for the app's own API servers: the Me tab's pages (profile, feedback, subscriptions, report records,
// relations, activation code, award), answered from what the app sent and what the tests seeded.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;

public final class MineRoutes {

    /** Feedback as sent: user id, text and contact. */
    public final List<String[]> feedback = new ArrayList<>();

    /** Exam reports in the ReportItem shape, with their user and month, oldest first. */
    final List<JsonObject> reports = new ArrayList<>();

    /** Albums in the ListDTO shape, with their user, that users have subscribed and collected. */
    final List<JsonObject> subscribed = new ArrayList<>();
    final List<JsonObject> collected = new ArrayList<>();

    /** The page where a member card's activation code is entered; none (so no config) unless a test sets it. */
    public String activeCodeUrl = "";

    /** App functions (AppSwitchConfig's "func" names) a test has turned on; all others are off. */
    public final java.util.Set<String> openFunctions = new java.util.LinkedHashSet<>();

    /** Posted profile field → the user-info field that shows it. */
    private static final String[][] PROFILE = {
            {"photo", "photo"}, {"description", "description"}, {"gender", "gender"}, {"birthday", "birthday"},
            {"locationInfo", "location_info"}, {"countryCodes", "like_country_codes"},
            {"interestUUIDs", "interest_uuids"}, {"preferLangs", "prefer_langs"}, {"skillLangs", "skill_langs"},
    };

    static MineRoutes register(ApiStandInServer s) {
        MineRoutes m = new MineRoutes();
        s.routes.put("/umv1/user/info/set", req -> {
            Account a = s.who(req, "user_id");
            if (req.params.containsKey("nickname")) {
                if (req.get("nickname").trim().isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                a.nickname = req.get("nickname");
            }
            for (String[] field : PROFILE)
                if (req.params.containsKey(field[0])) a.profile.add(field[1], value(req.get(field[0])));
            return ok(null);
        });
        s.routes.put("/info/feedback", req -> {
            Account a = s.who(req, "user_id");
            String content = StartRoutes.need(req, "content");
            m.feedback.add(new String[]{a.userId, content, req.get("code")});
            return ok(null);
        });
        s.routes.put("/getReportMonths", req -> {
            Account a = s.who(req, "token");
            java.util.TreeSet<String> months = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
            for (JsonObject r : m.reports) if (r.get("userId").getAsString().equals(a.userId)) months.add(r.get("month").getAsString());
            JsonArray list = new JsonArray();
            for (String month : months) list.add(month);
            return ok(list);
        });
        s.routes.put("/getReportList", req -> {
            Account a = s.who(req, "user_id");
            String month = StartRoutes.need(req, "month");
            int page = Math.max(1, StartRoutes.number(req.get("page")));
            JsonArray list = new JsonArray();
            int seen = 0;
            for (JsonObject r : m.reports)
                if (r.get("userId").getAsString().equals(a.userId) && r.get("month").getAsString().equals(month)
                        && seen++ >= (page - 1) * REPORT_PAGE && list.size() < REPORT_PAGE) list.add(r);
            return ok(obj("list", list));
        });
        s.routes.put("/capiv1/mate/album/sub/list", req -> albums(m.subscribed, s.who(req, "albumid", "user_id")));
        s.routes.put("/capiv1/mate/album/collect/list", req -> albums(m.collected, s.who(req, "user_id")));
        s.routes.put("/getActiveCodeConfig", req -> ok(m.activeCodeUrl.isEmpty() ? null : obj("activeCodeUrl", m.activeCodeUrl)));
        return m;
    }

    static ApiStandInServer.Reply albums(List<JsonObject> all, Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject album : all) if (album.get("userId").getAsString().equals(a.userId)) list.add(album);
        return ok(obj("list", list));
    }

    /**
     * An album or course the user has subscribed (or, when collected, collected) elsewhere in the app: its code,
     * title, author's name and course type (1 and 2 albums, 6 a course).
     */
    public synchronized void addAlbum(String userId, boolean collected, String code, String title, String author, int type) {
        (collected ? this.collected : subscribed).add(obj("userId", userId, "code", code, "title", title,
                "author", obj("nickname", author), "course_type", type, "is_album", type != 6, "cover", "", "lan_code", ""));
    }

    /** Reports a page of /getReportList holds. */
    static final int REPORT_PAGE = 20;

    /**
     * Stores an exam report for the user, as the exams of the Test tab leave it: its session, the month ("2026-12")
     * and time it was made, its score, and whether it is ready (else it is still being made).
     */
    public synchronized void addReport(String userId, String sessionId, String month, String time, String score, boolean ready) {
        reports.add(obj("userId", userId, "sessionId", sessionId, "month", month, "reportTime", time,
                "reportScore", score, "report", ready, "examinerAvatarUrl", ""));
    }

    JsonArray switches() {
        JsonArray list = new JsonArray();
        for (String func : openFunctions) list.add(obj("func", func, "open", true));
        return list;
    }

    /** A JSON list or object as sent, a comma list as a list, else the text. */
    static JsonElement value(String text) {
        String t = text.trim();
        if (t.startsWith("[") || t.startsWith("{")) return JsonParser.parseString(t);
        if (!t.contains(",")) return new com.google.gson.JsonPrimitive(text);
        JsonArray list = new JsonArray();
        for (String part : t.split(",")) if (!part.trim().isEmpty()) list.add(part.trim());
        return list;
    }
}
