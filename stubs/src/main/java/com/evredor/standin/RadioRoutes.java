// Stand-in for the app's own API servers: the radio courses that users publish (audio, video and slide courses) with
// their cards, the comments on a card, a course's relation to the asking user (its author owns it; a user who
// subscribed has bought it), the subscriptions (a coins course paid from the account's coins; one paid in money is
// never bought), a course's details, the plays of its cards, when each user last studied it, and the share addresses
// of a course and of a card. Courses, cards and comments are seeded by a test's own calls.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.plain;

public final class RadioRoutes {

    /** Courses by code: {type (1 audio, 2 video, 4 slides), author's user id, title}. */
    private final Map<String, String[]> courses = new LinkedHashMap<>();
    /** The cards of each course, in order. */
    private final Map<String, List<JsonObject>> cards = new HashMap<>();
    /** The comments on each card ("code card"), newest first. */
    private final Map<String, JsonArray> comments = new HashMap<>();
    /** Each course's description and price: {description, money type, money}. */
    private final Map<String, String[]> details = new HashMap<>();
    /** How often each card ("code card") was played. */
    private final Map<String, Integer> plays = new HashMap<>();
    /** When each user ("user code") last studied each course (ms). */
    private final Map<String, Long> studied = new HashMap<>();
    /** Who subscribed to which course ("user code"). */
    private final Set<String> subscribed = new HashSet<>();
    /** The courses free for members. */
    private final Set<String> memberFree = new HashSet<>();

    /** A course that this user published. */
    public synchronized void addCourse(String code, int type, String authorId, String title) {
        courses.put(code, new String[]{String.valueOf(type), authorId, title});
    }

    /** The course's description and its price: "CNY", "RMB" or "coins" and the amount (e.g. "128.00"). */
    public synchronized void describe(String code, String description, String moneyType, String money) {
        details.put(code, new String[]{description, moneyType, money});
    }

    /** The course is free for members. */
    public synchronized void freeForMember(String code) {
        memberFree.add(code);
    }

    /** How often the card was played. */
    public synchronized int plays(String code, String cardId) {
        return plays.getOrDefault(code + " " + cardId, 0);
    }

    /** When the user last studied the course (ms), or 0. */
    public synchronized long studied(String userId, String code) {
        return studied.getOrDefault(userId + " " + code, 0L);
    }

    /**
     * A card of the course: its id, title and description, how it shows ("webPage" for a card with a text page, else
     * ""), its sound or video file and length in seconds, and for a slide card its slides' images.
     */
    public synchronized void addCard(String code, String cardId, String title, String description, String showType,
                                     String mediaUrl, int seconds, String... slides) {
        String[] course = courses.get(code);
        boolean video = "2".equals(course[0]);
        JsonArray images = new JsonArray();
        for (int i = 0; i < slides.length; i++)
            images.add(obj("image_url", slides[i], "listOrder", i, "sound_time", seconds * i / slides.length));
        cards.computeIfAbsent(code, k -> new ArrayList<>()).add(obj("card_id", cardId, "course_code", code,
                "title", title, "description", description, "show_type", showType, "user_id", course[1],
                "sound_url", video ? "" : mediaUrl, "sound_time", seconds,
                "video_url", video ? mediaUrl : "", "video_time", video ? seconds : 0,
                "web_url", "webPage".equals(showType) ? "/radio/" + code + "/" + cardId + ".html" : "",
                "cover_url", "", "play_count", 0, "created_on", System.currentTimeMillis() / 1000,
                "sound_image", images, "success", true));
    }

    /** A comment on the card by this user. */
    public synchronized void addComment(String code, String cardId, String userId, String nickname, String text) {
        comments.computeIfAbsent(code + " " + cardId, k -> new JsonArray()).add(obj("id", String.valueOf(comments.size() + 1),
                "comment", text, "created_on", System.currentTimeMillis() / 1000, "user_id", userId,
                "user", obj("user_id", userId, "nickname", nickname, "photo", "")));
    }

    private JsonObject card(ApiStandInServer.Req req) {
        for (JsonObject c : cards.getOrDefault(req.get("code"), new ArrayList<>()))
            if (c.get("card_id").getAsString().equals(req.get("card_id"))) {
                return card(c, req);
            }
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }

    static RadioRoutes register(ApiStandInServer s) {
        RadioRoutes r = new RadioRoutes();
        s.routes.put("/store/relation_to_user", req -> {
            Account a = s.who(req, "user_id");
            synchronized (r) {
                String[] course = r.courses.get(req.get("course_code"));
                if (course == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                return plain(obj("purchased_state", r.subscribed.contains(a.userId + " " + req.get("course_code")) ? 1 : 0,
                        "owned", course[1].equals(a.userId) ? 1 : 0, "praised", 0));
            }
        });
        for (String kind : new String[]{"audio", "video", "ppt"})
            s.routes.put("/disv1/radio/v2/" + kind + "/list", req -> {
                s.who(req, "user_id");
                synchronized (r) {
                    List<JsonObject> all = r.cards.getOrDefault(req.get("code"), new ArrayList<>());
                    int size = Math.max(1, StartRoutes.number(req.get("page_size")));
                    int from = Math.max(0, StartRoutes.number(req.get("page")) - 1) * size;
                    JsonArray list = new JsonArray();
                    for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(r.card(all.get(i), req));
                    return plain(obj("cards", list, "page", StartRoutes.number(req.get("page"))));
                }
            });
        s.routes.put("/disv1/radio/v2/content", req -> {
            s.who(req, "user_id");
            synchronized (r) {
                return plain(r.card(req));
            }
        });
        s.routes.put("/disv1/radio/v2/comment/list", req -> {
            s.who(req, "user_id");
            synchronized (r) {
                JsonArray all = r.comments.getOrDefault(req.get("code") + " " + req.get("card_id"), new JsonArray());
                int size = Math.max(1, StartRoutes.number(req.get("page_size")));
                int from = Math.max(0, StartRoutes.number(req.get("page")) - 1) * size;
                JsonArray list = new JsonArray();
                for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(all.get(all.size() - 1 - i));
                return plain(obj("comment_lists", list));
            }
        });
        // a course's page: its details as published, the plays of its cards, its author and whether the user follows them
        s.routes.put("/disv1/homev2/course/detail", req -> {
            Account a = s.who(req, "user_id");
            synchronized (r) {
                String code = req.get("code");
                String[] course = r.courses.get(code);
                if (course == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                String[] about = r.details.getOrDefault(code, new String[]{"", "", ""});
                List<JsonObject> all = r.cards.getOrDefault(code, new ArrayList<>());
                int played = 0;
                for (JsonObject c : all) played += r.plays.getOrDefault(code + " " + c.get("card_id").getAsString(), 0);
                int bought = 0;
                for (String sub : r.subscribed) if (sub.endsWith(" " + code)) bought++;
                boolean follows = false;
                for (String[] f : s.mine().follows) follows |= f[0].equals(a.userId) && f[1].equals(course[1]);
                Account author = s.user(course[1]);
                return plain(obj("result", obj("course_info", obj("code", code, "module_name", course[2],
                        "course_type", StartRoutes.number(course[0]), "description", about[0], "money_type", about[1],
                        "money", about[2], "moneyDiscount", about[2], "cover", "", "flag", "", "user_id", course[1],
                        "buy_num", bought, "play_count", played, "cards_count", all.size(),
                        "free_for_member", r.memberFree.contains(code) ? 1 : 0,
                        "author_info", obj("user_id", course[1], "nickname", author == null ? "" : author.nickname,
                                "photo", "", "has_followed", follows ? 1 : 0)), "realated_courses", new JsonArray())));
            }
        });
        // a course subscribed (token the user, oper_type its price): free for its author, when it costs nothing, and for
        // a member when it is free for members or priced in coins; else a coins course's price is taken from the
        // account's coins, refused when too few; a course paid in money is never paid here
        s.routes.put("/studyv1/course/sub", req -> {
            Account a = s.who(req, "token");
            synchronized (r) {
                String code = req.get("subscribe_course_no");
                String[] course = r.courses.get(code);
                if (course == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                String[] about = r.details.getOrDefault(code, new String[]{"", "", ""});
                double price = about[2].matches("\\d+(\\.\\d+)?") ? Double.parseDouble(about[2]) : -1;
                boolean coins = "coins".equals(about[1]);
                if (!r.subscribed.contains(a.userId + " " + code) && !course[1].equals(a.userId) && price != 0
                        && !(a.member && (r.memberFree.contains(code) || coins))) {
                    if (!coins || price < 0 || a.coins < (int) price) throw new ApiStandInServer.Refusal("400004");
                    a.coins -= (int) price;
                }
                r.subscribed.add(a.userId + " " + code);
                return plain(obj());
            }
        });
        // a card played (PlayMusicService, each time a card starts)
        s.routes.put("/user_course/play_card", req -> {
            s.who(req, "user_id");
            synchronized (r) {
                r.card(req);
                r.plays.merge(req.get("code") + " " + req.get("card_id"), 1, Integer::sum);
                return plain(obj());
            }
        });
        // a course's page opened: when the user last studied it
        s.routes.put("/capiv1/user/course/set/learntime", req -> {
            Account a = s.who(req, "user_id");
            synchronized (r) {
                if (!r.courses.containsKey(req.get("courseCode"))) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                r.studied.put(a.userId + " " + req.get("courseCode"), System.currentTimeMillis());
                return plain(obj());
            }
        });
        s.routes.put("/share/get_course_share_address", req -> {
            s.who(req, "user_id");
            synchronized (r) {
                if (!r.courses.containsKey(req.get("code"))) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                return plain(obj("address", "http://" + req.header("Host") + "/radio/" + req.get("code")));
            }
        });
        s.routes.put("/share/get_course_card_share_address", req -> {
            s.who(req, "user_id");
            synchronized (r) {
                r.card(req);
                return plain(obj("address", "http://" + req.header("Host") + "/radio/" + req.get("code") + "/" + req.get("card_id")));
            }
        });
        return r;
    }

    /** A copy of a stored card with its comment and play counts, its text page's address on this server. */
    private JsonObject card(JsonObject stored, ApiStandInServer.Req req) {
        JsonObject copy = stored.deepCopy();
        if (!copy.get("web_url").getAsString().isEmpty())
            copy.addProperty("web_url", "http://" + req.header("Host") + copy.get("web_url").getAsString());
        String key = stored.get("course_code").getAsString() + " " + stored.get("card_id").getAsString();
        copy.addProperty("comment_count", comments.getOrDefault(key, new JsonArray()).size());
        copy.addProperty("play_count", plays.getOrDefault(key, 0));
        return copy;
    }
}
