// Stand-in for the app's own API servers: the Me tab's pages (profile, feedback, subscriptions, report records,
// reports on users, relations, activation code, award, a subscribed course's detail, its lessons' videos, chat and likes), answered from what the app sent and what the tests seeded.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;
import static com.evredor.standin.ApiStandInServer.plain;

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

    /** Languages (LanguageInfo shape), countries (code, name, flag) and interest categories the profile pages list. */
    final JsonArray hotLanguages = new JsonArray(), languages = new JsonArray();
    final JsonArray hotCountries = new JsonArray(), countries = new JsonArray();
    final JsonArray interests = new JsonArray();

    /** Award certificates (ReceiveAwardBean shape) with their user, in the order given. */
    final List<JsonObject> awards = new ArrayList<>();

    /** Report reasons (ReportTypeItem shape: uuid, title by language) the report page lists; the last takes the reporter's words. */
    final JsonArray reportTypes = new JsonArray();
    /** User reports as sent: reporter, reported user, reason's uuid, the words and the image keys (a JSON list). */
    public final List<String[]> userReports = new ArrayList<>();

    /** A live course's lessons by course code: each lesson's title, start time, video file and length (ms), in lesson order. */
    final java.util.Map<String, List<Object[]>> liveLessons = new java.util.HashMap<>();
    /** A lesson's chat comments by lesson uuid: author's user id, text, coins, time (ms) and role, oldest first. */
    final java.util.Map<String, List<Object[]>> liveComments = new java.util.HashMap<>();
    /** Who likes a live course, by course code. */
    final java.util.Map<String, java.util.Set<String>> livePraises = new java.util.HashMap<>();

    /** Who follows whom: pairs of user ids (follower, followed), in the order made. */
    final List<String[]> follows = new ArrayList<>();

    /** Posted profile field → the user-info field that shows it. */
    private static final String[][] PROFILE = {
            {"description", "description"}, {"gender", "gender"}, {"birthday", "birthday"},
            {"locationInfo", "location_info"}, {"countryCodes", "like_country_codes"},
            {"interestUUIDs", "interest_uuids"}, {"preferLangs", "prefer_langs"}, {"skillLangs", "skill_langs"},
            {"favorite", "interest_uuids"}, {"favorite_country", "like_country_codes"},
            {"latitude", "latitude"}, {"longitude", "longitude"},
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
            if (req.params.containsKey("city")) a.profile.addProperty("location_info", req.get("city"));
            // the photo's key (uploaded first) is answered as the app keeps it: on the upload host
            if (req.params.containsKey("photo")) a.profile.addProperty("photo", "https://uploadfile1.example/" + req.get("photo"));
            if (req.params.containsKey("language_id")) {
                // language codes: the studied ones come with their "level", the native one alone
                JsonArray langs = new JsonArray();
                for (JsonElement code : asList(value(req.get("language_id"))))
                    if (!code.getAsString().isEmpty()) langs.add(obj("lan_code", code.getAsString(), "name", m.languageName(code.getAsString())));
                a.profile.add(req.params.containsKey("level") ? "prefer_langs" : "skill_langs", langs);
            }
            return ok(null);
        });
        // The introduction's one caller (MyIntroductionActivity) fills the fields in this order: the text under
        // "token", the voice's removal flag under "introduction", the user id under "avatar", the voice's URL under
        // "from_type" and its length under "type".
        s.routes.put("/uploadIntroduction", req -> {
            Account a = s.who(req, "avatar");
            a.profile.addProperty("description", req.get("token"));
            boolean removed = "1".equals(req.get("introduction"));
            a.profile.addProperty("voice_description", removed ? "" : req.get("from_type"));
            a.profile.addProperty("voice_description_len", removed ? "" : req.get("type"));
            return ok(null);
        });
        s.routes.put("/receiveAward", req -> ok(m.awards(s.who(req, "reward_id"))));
        s.routes.put("/imv1/relation/following", req -> ok(m.people(s, req, 0)));
        s.routes.put("/imv1/relation/follower", req -> ok(m.people(s, req, 1)));
        // MyFollowingActivity's list (the older relation path): a page of whom user_id follows, under "following".
        s.routes.put("/relation/get_following", req -> plain(obj("following", m.following(s, req))));
        // Whether the request's user follows the user asked about, whose id the callers (the chat, the room's
        // profile and room cards, a user's page) send under "sign": "1" when followed, else "0".
        s.routes.put("/getUserFollowState", req -> {
            Account a = s.who(req, "user_id");
            return ok(obj("followState", m.related(a.userId, 0).contains(StartRoutes.need(req, "sign")) ? "1" : "0"));
        });
        // Every follow button (ApiManager.follow, cancel and followUser) sends "1" to follow or "0" to cancel first
        // ("param1"), whom under "follower_user_id" and the signed-in user under "type".
        s.routes.put("/followUser", req -> {
            Account a = s.who(req, "type");
            String whom = StartRoutes.need(req, "follower_user_id");
            synchronized (m) {
                m.follows.removeIf(f -> f[0].equals(a.userId) && f[1].equals(whom));
                if ("1".equals(req.get("param1"))) m.follow(a.userId, whom);
            }
            return ok(null);
        });
        s.routes.put("/umv1/langs/v2/lists", req -> ok(obj("hotLangs", m.hotLanguages, "langs", m.languages)));
        s.routes.put("/umv1/info/countries", req -> ok(obj("hotCountries", m.hotCountries, "countries", m.countries)));
        s.routes.put("/umv1/info/interest", req -> {
            s.who(req, "token");
            return ok(obj("lists", m.interests));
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
        // A subscribed course's detail page (course type 6): its title, its author as the teacher, when it was
        // subscribed, its likes, and its lessons (not started until their start time, live for their length, then
        // over; times in seconds, as the page reads them)
        s.routes.put("/disv1/live/detail", req -> {
            Account a = s.who(req, "user_id");
            String code = StartRoutes.need(req, "courseCode");
            synchronized (m) {
                for (JsonObject c : m.subscribed)
                    if (c.get("userId").getAsString().equals(a.userId) && c.get("code").getAsString().equals(code)) {
                        String author = c.getAsJsonObject("author").get("nickname").getAsString();
                        JsonArray lessons = new JsonArray();
                        for (Object[] l : m.liveLessons.getOrDefault(code, new ArrayList<>())) {
                            long start = (Long) l[1];
                            int state = state(l);
                            lessons.add(obj("uuid", code + "-" + (lessons.size() + 1), "title", l[0], "listOrder", lessons.size() + 1,
                                    "startTime", start / 1000, "realStartTime", state == 0 ? 0 : start / 1000, "state", state,
                                    "playState", obj("finished", false), "videoCover", ""));
                        }
                        java.util.Set<String> praises = m.livePraises.getOrDefault(code, new java.util.HashSet<>());
                        return plain(obj("data", obj("liveCourses", lessons, "detail", obj("code", code,
                                "module_name", c.get("title").getAsString(), "cover", "", "course_type", c.get("course_type").getAsInt(),
                                "author_info", obj("nickName", author), "liveInfo", obj("teacherName", author, "teacherDescription", ""),
                                "currentTime", System.currentTimeMillis(), "purchaseTime", c.get("subscribeTime").getAsLong(),
                                "praiseNum", praises.size(), "praised", praises.contains(a.userId)))));
                    }
            }
            throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        });
        // a started lesson's video (its uuid as /disv1/live/detail gives it) for a subscriber, the live lesson's stream or a
        // finished one's replay: its address on this server
        s.routes.put("/disv1/live/replay/url", req -> {
            Account a = s.who(req, "user_id");
            String uuid = StartRoutes.need(req, "courseUUID");
            synchronized (m) {
                for (JsonObject c : m.subscribed) {
                    String code = c.get("code").getAsString();
                    List<Object[]> lessons = m.liveLessons.getOrDefault(code, new ArrayList<>());
                    for (int i = 0; i < lessons.size(); i++)
                        if (c.get("userId").getAsString().equals(a.userId) && uuid.equals(code + "-" + (i + 1))
                                && (Long) lessons.get(i)[1] <= System.currentTimeMillis() && !((String) lessons.get(i)[2]).isEmpty())
                            return plain(obj("data", "http://" + req.header("Host") + "/" + lessons.get(i)[2]));
                }
            }
            throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        });
        // a subscriber's chat message in a lesson (sent to the lesson's IM chat room first), kept with its author, time
        // and the coins added to it, which the author's account pays; the sender is the teacher when the page says so
        s.routes.put("/disv1/live/comment", req -> {
            Account a = s.who(req, "user_id");
            String uuid = StartRoutes.need(req, "courseUUID"), text = StartRoutes.need(req, "comment");
            int coins = req.get("coins").isEmpty() ? 0 : StartRoutes.number(req.get("coins"));
            synchronized (m) {
                if (m.lesson(a, uuid) == null || coins < 0 || coins > a.coins) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                a.coins -= coins;
                m.liveComments.computeIfAbsent(uuid, k -> new ArrayList<>()).add(new Object[]{a.userId, text, coins,
                        System.currentTimeMillis(), a.userId.equals(req.get("teacherUserId")) ? "teacher" : "student"});
            }
            return ok(null);
        });
        // a lesson's kept comments from startTime up to endTime (seconds), oldest first; with pageSize, the latest so many
        s.routes.put("/disv1/live/comment/list", req -> {
            Account a = s.who(req, "user_id");
            String uuid = StartRoutes.need(req, "courseUUID");
            long from = Long.parseLong(StartRoutes.need(req, "startTime")) * 1000, to = Long.parseLong(StartRoutes.need(req, "endTime")) * 1000;
            JsonArray list = new JsonArray();
            synchronized (m) {
                if (m.lesson(a, uuid) == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                for (Object[] c : m.liveComments.getOrDefault(uuid, new ArrayList<>()))
                    if ((Long) c[3] >= from && (Long) c[3] < to) {
                        Account author = s.user((String) c[0]);
                        String photo = author.profile.has("photo") ? author.profile.get("photo").getAsString() : "";
                        list.add(obj("authorInfo", obj("nickName", author.nickname, "photo", photo), "coins", c[2], "comment", c[1],
                                "commentTime", (Long) c[3] * 1000000, "isMember", author.member, "role", c[4]));
                    }
            }
            int size = req.get("pageSize").isEmpty() ? list.size() : Math.max(0, StartRoutes.number(req.get("pageSize")));
            while (list.size() > size) list.remove(0);
            return plain(obj("data", list));
        });
        // a subscriber likes the course or takes the like back: the course's likes now
        for (String path : new String[]{"/disv1/live/praise", "/disv1/live/praise/cancel"})
            s.routes.put(path, req -> {
                Account a = s.who(req, "user_id");
                String code = StartRoutes.need(req, "courseCode");
                synchronized (m) {
                    if (m.subscription(a, code) == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                    java.util.Set<String> praises = m.livePraises.computeIfAbsent(code, k -> new java.util.LinkedHashSet<>());
                    if (path.endsWith("cancel")) praises.remove(a.userId);
                    else praises.add(a.userId);
                    return plain(obj("data", obj("praiseNum", String.valueOf(praises.size()))));
                }
            });
        s.routes.put("/capiv1/mate/album/collect/list", req -> albums(m.collected, s.who(req, "user_id")));
        s.routes.put("/umv1/info/report/types", req -> {
            s.who(req, "user_id");
            return ok(obj("reportTypes", m.reportTypes));
        });
        s.routes.put("/umv1/info/report", req -> {
            Account a = s.who(req, "user_id");
            String reported = StartRoutes.need(req, "reported_uid"), type = req.get("report_type_uuid");
            if (!s.accounts.containsKey(reported) || !m.hasReportType(type)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            m.userReports.add(new String[]{a.userId, reported, type, req.get("content"), req.get("images")});
            return ok(null);
        });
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
                "author", obj("nickname", author), "course_type", type, "is_album", type != 6, "cover", "", "lan_code", "",
                "subscribeTime", System.currentTimeMillis()));
    }

    /** The user's subscription of the course with this code, or null. */
    JsonObject subscription(Account a, String code) {
        for (JsonObject c : subscribed)
            if (c.get("userId").getAsString().equals(a.userId) && c.get("code").getAsString().equals(code)) return c;
        return null;
    }

    /** The lesson with this uuid (as /disv1/live/detail gives it) of a course the user has subscribed, or null. */
    Object[] lesson(Account a, String uuid) {
        int dash = uuid.lastIndexOf('-');
        if (dash < 0 || subscription(a, uuid.substring(0, dash)) == null) return null;
        List<Object[]> lessons = liveLessons.getOrDefault(uuid.substring(0, dash), new ArrayList<>());
        int n = StartRoutes.number(uuid.substring(dash + 1));
        return n >= 1 && n <= lessons.size() ? lessons.get(n - 1) : null;
    }

    /** A lesson's state as the page reads it: 0 before its start, 1 while it is on (its length), -1 after. */
    static int state(Object[] lesson) {
        long start = (Long) lesson[1], now = System.currentTimeMillis();
        return now < start ? 0 : now < start + (Long) lesson[3] ? 1 : -1;
    }

    /** A lesson of the live course with this code, after those given before: its title and start time (ms). */
    public synchronized void addLiveLesson(String courseCode, String title, long startTime) {
        addLiveLesson(courseCode, title, startTime, "");
    }

    /** The same, with its replay's file on this server (e.g. "live/greetings.mp4"; "" for none). */
    public synchronized void addLiveLesson(String courseCode, String title, long startTime, String replay) {
        addLiveLesson(courseCode, title, startTime, 0, replay);
    }

    /** The same, live for this long (ms) from its start, its file the live stream and then the replay. */
    public synchronized void addLiveLesson(String courseCode, String title, long startTime, long length, String video) {
        liveLessons.computeIfAbsent(courseCode, k -> new ArrayList<>()).add(new Object[]{title, startTime, video, length});
    }

    /** A comment the user made in the chat of this lesson (its number in the course, from 1) at this time (ms). */
    public synchronized void addLiveComment(String courseCode, int lesson, String userId, String comment, int coins, long time) {
        List<Object[]> comments = liveComments.computeIfAbsent(courseCode + "-" + lesson, k -> new ArrayList<>());
        comments.add(new Object[]{userId, comment, coins, time, "student"});
        comments.sort(java.util.Comparator.comparingLong(c -> (Long) c[3]));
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

    /** A language the profile pages list (among the common ones when hot): its code, ISO code and English name. */
    public synchronized void addLanguage(String lanCode, String isoCode, String name, boolean hot) {
        (hot ? hotLanguages : languages).add(obj("lanCode", lanCode, "isoCode", isoCode, "title", obj("en", name)));
    }

    /** A country the favourite-country page lists: its code and name. */
    public synchronized void addCountry(String code, String name, boolean hot) {
        (hot ? hotCountries : countries).add(obj("code", code, "name", name, "flag", ""));
    }

    /** An interest in a category (made on first use) of the hobbies page: ids and English titles. */
    public synchronized void addInterest(String typeUuid, String typeTitle, String uuid, String title) {
        JsonObject category = null;
        for (JsonElement c : interests) if (c.getAsJsonObject().get("typeUuid").getAsString().equals(typeUuid)) category = c.getAsJsonObject();
        if (category == null) {
            category = obj("typeUuid", typeUuid, "typeTitle", obj("en", typeTitle), "listOrder", interests.size(), "interese", new JsonArray());
            interests.add(category);
        }
        category.getAsJsonArray("interese").add(obj("uuid", uuid, "title", obj("en", title)));
    }

    /** An award certificate the user has won (in a contest): its image and the image's size. */
    public synchronized void addAward(String userId, String imageUrl, int width, int height) {
        awards.add(obj("userId", userId, "awardImgUrl", imageUrl, "awardImgWidth", width, "awardImgHeight", height));
    }

    synchronized JsonArray awards(Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject award : awards) if (award.get("userId").getAsString().equals(a.userId)) list.add(award);
        return list;
    }

    /** A report reason the report pages list, after those added before: its uuid and its titles as language, text pairs. */
    public synchronized void addReportType(String uuid, String... titles) {
        reportTypes.add(obj("uuid", uuid, "title", obj((Object[]) titles)));
    }

    synchronized boolean hasReportType(String uuid) {
        for (JsonElement t : reportTypes) if (t.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return true;
        return false;
    }

    /** The user's follow made in the app elsewhere (a user's page): the follower and the followed user. */
    public synchronized void follow(String follower, String followed) {
        follows.add(new String[]{follower, followed});
    }

    /** How many users the user follows (side 0) or is followed by (side 1). */
    synchronized int follows(String userId, int side) {
        int count = 0;
        for (String[] f : follows) if (f[side].equals(userId)) count++;
        return count;
    }

    /** The users the user follows (side 0) or is followed by (side 1). */
    public synchronized List<String> related(String userId, int side) {
        List<String> ids = new ArrayList<>();
        for (String[] f : follows) if (f[side].equals(userId)) ids.add(f[1 - side]);
        return ids;
    }

    /** A page of the people the asked user ("user_identity") follows (side 0) or is followed by (side 1). */
    synchronized JsonArray people(ApiStandInServer s, ApiStandInServer.Req req, int side) {
        String asked = StartRoutes.need(req, "user_identity");
        int size = Math.max(1, StartRoutes.number(req.get("pageSize"))), page = Math.max(1, StartRoutes.number(req.get("page")));
        List<String> ids = new ArrayList<>();
        for (String[] f : follows) if (f[side].equals(asked)) ids.add(f[1 - side]);
        return MessagesRoutes.people(s, ids.subList(Math.min(ids.size(), (page - 1) * size), Math.min(ids.size(), page * size)));
    }

    /** A page ("page", "pagesize") of the people the request's user follows. */
    synchronized JsonArray following(ApiStandInServer s, ApiStandInServer.Req req) {
        String asked = s.who(req, "user_id").userId;
        int size = Math.max(1, StartRoutes.number(req.get("pagesize"))), page = Math.max(1, StartRoutes.number(req.get("page")));
        List<String> ids = new ArrayList<>();
        for (String[] f : follows) if (f[0].equals(asked)) ids.add(f[1]);
        JsonArray list = MessagesRoutes.people(s, ids.subList(Math.min(ids.size(), (page - 1) * size), Math.min(ids.size(), page * size)));
        // the row lists each one's native languages; the stand-in keeps none
        for (JsonElement row : list) row.getAsJsonObject().add("mother_tongue", new JsonArray());
        return list;
    }

    String languageName(String lanCode) {
        for (JsonArray list : new JsonArray[]{hotLanguages, languages})
            for (JsonElement l : list)
                if (l.getAsJsonObject().get("lanCode").getAsString().equals(lanCode))
                    return l.getAsJsonObject().getAsJsonObject("title").get("en").getAsString();
        return "";
    }

    static JsonArray asList(JsonElement e) {
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray one = new JsonArray();
        one.add(e);
        return one;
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
