// Stand-in for the app's own API servers: the review book (/capiv1/review/v2/*). It keeps each user's wrong
// and collected items (RevisionSlide shapes) with the day they were stored, serves them by memory-model day
// (smart mode) or by level and chapter (general mode), and drops an item when the app reports it answered
// right (learned, or deleted from the wrong list).
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.plain;

public class ReviewRoutes {

    /** The memory model's review days. */
    static final int[] DAYS = {1, 2, 4, 7, 15};

    /** One stored item: whose, which course and list ("wrongContent", "autoSpeak", "repeatSpeak"), the slide. */
    static class Item {
        final String userId;
        final String courseCode;
        final String contentType;
        final JsonObject slide;
        final long time;

        Item(String userId, String courseCode, String contentType, JsonObject slide, long time) {
            this.userId = userId;
            this.courseCode = courseCode;
            this.contentType = contentType;
            this.slide = slide;
            this.time = time;
        }
    }

    private final List<Item> items = new ArrayList<>();

    // ---- calls for tests (and for routes that store lesson items) ----

    /**
     * Stores an item in a user's list: the slide in the RevisionSlide shape (id, content_uuid, chapter_uuid,
     * content_type, contents = forms with uuid, type, sentence, translation, …), stored at the given time.
     */
    public synchronized void add(String userId, String courseCode, String contentType, JsonObject slide, long time) {
        items.add(new Item(userId, courseCode, contentType, slide, time));
    }

    /** The slide ids in a user's list. */
    public synchronized List<String> ids(String userId, String contentType) {
        List<String> ids = new ArrayList<>();
        for (Item i : items)
            if (i.userId.equals(userId) && i.contentType.equals(contentType)) ids.add(i.slide.get("id").getAsString());
        return ids;
    }

    // ---- routes ----

    static void register(ApiStandInServer s) {
        ReviewRoutes r = s.review();
        s.routes.put("/capiv1/review/v2/m1/c1", req -> {
            Account a = s.who(req, "user_id");
            JsonArray list = new JsonArray();
            for (String type : new String[]{"wrongContent", "autoSpeak", "repeatSpeak"})
                list.add(obj("contentType", type, "contentNum", r.find(a.userId, req.get("courseCode"), type, 0, Long.MAX_VALUE).size()));
            return plain(obj("data", obj("catalogs", list)));
        });
        s.routes.put("/capiv1/review/v2/m1/c2", req -> {
            Account a = s.who(req, "user_id");
            JsonArray list = new JsonArray();
            for (int i = 0; i < DAYS.length; i++) {
                long start = dayStart(DAYS[i] - 1);
                long end = start + 24L * 3600 * 1000 - 1;
                int count = r.find(a.userId, req.get("courseCode"), req.get("contentType"), start, end).size();
                list.add(obj("day_num", DAYS[i], "start_time", start, "end_time", end, "content_num", count,
                        "list_order", i, "content_type", req.get("contentType")));
            }
            return plain(obj("data", obj("catalogs", list)));
        });
        s.routes.put("/capiv1/review/v2/m1/contents", req -> {
            Account a = s.who(req, "user_id");
            JsonArray list = new JsonArray();
            for (Item i : r.find(a.userId, req.get("courseCode"), req.get("contentType"),
                    Long.parseLong(req.get("startTime")), Long.parseLong(req.get("endTime")))) list.add(i.slide);
            return plain(obj("data", obj("contents", list)));
        });
        // General mode: a level's chapters that hold items, each chapter's three lists, and a list's items.
        s.routes.put("/capiv1/review/v2/m2/c1", req -> {
            Account a = s.who(req, "user_id");
            Map<String, Integer> byChapter = new LinkedHashMap<>();
            for (Item i : r.items)
                if (i.userId.equals(a.userId) && i.courseCode.equals(req.get("courseCode"))
                        && field(i.slide, "level_uuid").equals(req.get("levelUUID")))
                    byChapter.merge(field(i.slide, "chapter_uuid"), 1, Integer::sum);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : byChapter.entrySet())
                list.add(obj("id", e.getKey(), "chapter_uuid", e.getKey(), "content_num", e.getValue()));
            return plain(obj("data", obj("catalogs", list)));
        });
        s.routes.put("/capiv1/review/v2/m2/c2", req -> {
            Account a = s.who(req, "user_id");
            String[] types = {"wrongContent", "autoSpeak", "repeatSpeak"};
            JsonArray list = new JsonArray();
            for (int n = 0; n < types.length; n++)
                list.add(obj("chapter_uuid", req.get("chapterUUID"),
                        "content_num", r.inChapter(a, req, types[n]).size(), "content_type", types[n], "list_order", n));
            return plain(obj("data", obj("catalogs", list)));
        });
        s.routes.put("/capiv1/review/v2/m2/contents", req -> {
            Account a = s.who(req, "user_id");
            JsonArray list = new JsonArray();
            for (Item i : r.inChapter(a, req, req.get("contentType"))) list.add(i.slide);
            return plain(obj("data", obj("contents", list)));
        });
        // A right answer in smart mode marks the item learned for its day; it leaves the list.
        s.routes.put("/capiv1/review/v2/m1/content/learn", req -> r.remove(s.who(req, "user_id"), req.get("courseCode"), req.get("id")));
        // A right answer in general mode deletes the item from the wrong list.
        s.routes.put("/capiv1/review/v2/m2/wrong/del", req -> r.remove(s.who(req, "user_id"), req.get("courseCode"), req.get("id")));
    }

    private List<Item> find(String userId, String courseCode, String contentType, long start, long end) {
        List<Item> found = new ArrayList<>();
        for (Item i : items)
            if (i.userId.equals(userId) && i.courseCode.equals(courseCode) && i.contentType.equals(contentType)
                    && i.time >= start && i.time <= end) found.add(i);
        return found;
    }

    /** The user's items of a list in the asked chapter (chapterUUID) of the asked course (courseCode, else the user's current one). */
    private List<Item> inChapter(Account a, ApiStandInServer.Req req, String contentType) {
        String course = req.params.containsKey("courseCode") ? req.get("courseCode") : a.courseCode;
        List<Item> found = new ArrayList<>();
        for (Item i : items)
            if (i.userId.equals(a.userId) && i.courseCode.equals(course) && i.contentType.equals(contentType)
                    && field(i.slide, "chapter_uuid").equals(req.get("chapterUUID")))
                found.add(i);
        return found;
    }

    private static String field(JsonObject slide, String name) {
        return slide.has(name) && !slide.get(name).isJsonNull() ? slide.get(name).getAsString() : "";
    }

    private ApiStandInServer.Reply remove(Account a, String courseCode, String id) {
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item i = it.next();
            if (i.userId.equals(a.userId) && i.courseCode.equals(courseCode) && i.slide.get("id").getAsString().equals(id)) {
                it.remove();
                return plain(new JsonObject());
            }
        }
        return MembershipRoutes.refuse(404, "no such item");
    }

    /** The start of the day that lies this many days before today. */
    static long dayStart(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }
}
