// Stand-in for the app's own API servers: the answers for the home screen (StudyActivity and its five tabs:
// basic course, course table, talk, IELTS, mine), built from the account's course, level, partner and counters,
// the Talk tab's banner and partners and the banners other pages ask for by name, as a test seeds them.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;
import static com.evredor.standin.ApiStandInServer.plain;

public final class HomeRoutes {

    /** Course levels in order (level 1 is A1), with a short description. */
    static final String[][] LEVELS = {
            {"A1", "Beginner"}, {"A2", "Elementary"}, {"B1", "Intermediate"},
            {"B2", "Upper intermediate"}, {"C1", "Advanced"}, {"C2", "Proficient"},
    };

    /** The Talk tab's banner rows (TalkBannerItem shape) and partner rows (lists of TalkPartnerItem shapes). */
    private final JsonArray talkBanner = new JsonArray(), talkPartners = new JsonArray();
    private int partnerCount;

    private HomeRoutes() {
    }

    // ---- calls for tests ----

    /** The banners of the pages that ask for them by name (BannerListBean shape), by that name. */
    private final java.util.Map<String, JsonArray> pageBanners = new java.util.HashMap<>();

    /** Adds a banner to the page that asks for this name (My subscriptions asks for "subscribe"): its picture and the page it opens. */
    public synchronized void addPageBanner(String signature, String imageUrl, String pageUrl) {
        pageBanners.computeIfAbsent(signature, k -> new JsonArray()).add(obj("imageUrlV2", imageUrl, "gameUrl", pageUrl));
    }

    /** The course languages that iFlytek's speech recognition scores (IatSupportLanguage shape). */
    private final JsonArray iatLanguages = new JsonArray();

    /** Lists a course language as scored by speech recognition, with iFlytek's code for it ("ENG-Basic", "en_us"). */
    public synchronized void addIatLanguage(String courseCode, String flyLanCode) {
        iatLanguages.add(obj("courseCode", courseCode, "flyLanCode", flyLanCode));
    }

    /** Adds a banner to the Talk tab: its picture and the page it opens, with or without a title bar. */
    public synchronized void addTalkBanner(String imgUrl, String linkUrl, boolean hasTitleBar) {
        talkBanner.add(obj("imgUrl", imgUrl, "linkUrl", linkUrl, "hasTitleBar", hasTitleBar));
    }

    /**
     * Adds a partner to a row of the Talk tab's partner list (rows are made as needed); returns its id. The
     * partners are numbered from 1001, apart from the course's study tools, as the AI chat names both by id.
     */
    public synchronized int addTalkPartner(int row, String title, String author) {
        while (talkPartners.size() <= row) talkPartners.add(new JsonArray());
        int id = 1001 + partnerCount++;
        talkPartners.get(row).getAsJsonArray().add(obj("id", id, "title", title, "name", title, "author", author,
                "transEquals", false, "dictEquals", false, "coverUrl", "", "iconUrl", "", "avatarUrl", "", "bodyImgUrl", ""));
        return id;
    }

    /** The name of the Talk tab's partner with this id, or null. */
    synchronized String talkPartnerName(int id) {
        for (com.google.gson.JsonElement row : talkPartners)
            for (com.google.gson.JsonElement p : row.getAsJsonArray())
                if (p.getAsJsonObject().get("id").getAsInt() == id) return p.getAsJsonObject().get("name").getAsString();
        return null;
    }

    static HomeRoutes register(ApiStandInServer s) {
        HomeRoutes h = new HomeRoutes();
        // StudyActivity
        s.routes.put("/uploadPushDeviceToken", req -> {
            Account a = s.who(req, "token");
            a.pushToken = req.get("device_token");
            return ok(null);
        });
        s.routes.put("/capiv1/user/course/sub/list/v5", req -> ok(subscribed(s, req)));
        s.routes.put("/capiv1/user/course/sub/list", req -> ok(subscribed(s, req)));
        s.routes.put("/imv1/user/token", req -> {
            // The IM server (io.rong.imlib.ImServer, in the app's process) keeps the token as the user's.
            Account a = StartRoutes.signedIn(s, req);
            return plain(obj("token", io.rong.imlib.ImServer.issue(a.userId, "im-" + a.userId + "-" + s.token().substring(0, 8))));
        });
        s.routes.put("/imv1/friend/list", req -> ok(listOf(s, s.who(req, "user_id").friends)));
        s.routes.put("/imv1/user/black_list", req -> ok(MessagesRoutes.people(s, s.who(req, "user_id").blocked)));
        s.routes.put("/imv1/info/relation", req -> {
            Account a = s.who(req, "user_id");
            java.util.List<String> blockedBy = new java.util.ArrayList<>();
            for (Account other : s.accounts.values()) if (other.blocked.contains(a.userId)) blockedBy.add(other.userId);
            JsonArray notes = new JsonArray();
            for (java.util.Map.Entry<String, String> n : a.notes.entrySet()) notes.add(obj("note_user_id", n.getKey(), "note", n.getValue()));
            return ok(obj("sendMsgLimit", 0, "blackUids", ids(a.blocked), "blackedUids", ids(blockedBy),
                    "followUids", ids(s.mine().related(a.userId, 0)), "followedUids", ids(s.mine().related(a.userId, 1)),
                    "friendUids", ids(a.friends),
                    "userNotess", notes));
        });
        s.routes.put("/capiv1/heart", req -> ok(heart(s.who(req, "user_id"))));
        s.routes.put("/capiv1/heart/minus", req -> {
            Account a = s.who(req, "user_id");
            int minus = Math.max(1, StartRoutes.number(req.get("minusNum")));
            a.hearts = Math.max(0, a.hearts - minus);
            return ok(heart(a));
        });
        s.routes.put("/capiv1/heart/buy", req -> {
            // Hearts are bought with coins; with too few coins the purchase is refused.
            Account a = s.who(req, "user_id");
            if (a.coins < HEART_PRICE) throw new ApiStandInServer.Refusal("400004");
            a.coins -= HEART_PRICE;
            a.hearts++;
            return ok(heart(a));
        });
        s.routes.put("/umv1/info/switches", req -> ok(obj("switches", s.mine().switches())));
        // Static switch files (StaticApiService paths, and the @Url files when pointed here).
        s.routes.put("/switchInfo/courseSwitch.json", req -> plain(obj("kid_courses", new JsonArray(),
                "cn_score_course", new JsonArray(), "us_score_course", new JsonArray(),
                "show_record_sounds", new JsonArray(), "show_core_words", new JsonArray(), "show_unit_test", 0)));
        ApiStandInServer.Route imSwitch = req -> plain(obj("android_im_online", 1, "member_card_show", 1));
        s.routes.put("/switchInfo/imSwitch.json", imSwitch);
        s.routes.put("/switchInfo/imSwitchTest.json", imSwitch);
        s.routes.put("/switchInfo/speechConfig.json", req -> {
            synchronized (h) {
                return plain(obj("iatSupportList", h.iatLanguages.deepCopy()));
            }
        });

        // Basic course tab
        s.routes.put("/getReceiveMember", req -> {
            Account a = s.who(req, "sys_token");
            return ok(new com.google.gson.JsonPrimitive(a.receivedMember));
        });
        s.routes.put("/capiv1/study/index/v3", req -> ok(s.course().withTools(learnIndex(s.who(req, "user_id"), req.get("course_code")))));
        s.routes.put("/capiv1/user/course/set/current/chapter", req -> {
            Account a = s.who(req, "user_id");
            String chapter = StartRoutes.need(req, "chapter_code");
            if (!chapter.startsWith(a.courseCode + "-")) throw new ApiStandInServer.Refusal("300001");
            a.chapter = chapter;
            return ok(null);
        });
        s.routes.put("/getLevelInfo", req -> {
            JsonArray list = new JsonArray();
            // A level's id is the "L<n>" part of the chapter code the app builds from it ("<course>-<id>-C1").
            for (int i = 0; i < LEVELS.length; i++) {
                list.add(obj("id", "L" + (i + 1), "level", LEVELS[i][0], "levelDesc", LEVELS[i][1],
                        "show", true, "title", LEVELS[i][0], "content", LEVELS[i][1]));
            }
            return ok(list);
        });

        // Course table tab
        s.routes.put("/capiv1/user/course/sub/list/radio", req -> {
            s.who(req, "user_id");
            return plain(obj("courses", new JsonArray()));
        });

        // Talk tab
        s.routes.put("/getTalkBanner", req -> {
            synchronized (h) {
                return ok(h.talkBanner.deepCopy());
            }
        });
        s.routes.put("/getTalkHomeBannerList", req -> {
            synchronized (h) {
                JsonArray list = h.pageBanners.get(StartRoutes.need(req, "signature"));
                return ok(obj("queryForList", list == null ? new JsonArray() : list.deepCopy()));
            }
        });
        s.routes.put("/getTalkPartner", req -> {
            synchronized (h) {
                return ok(h.talkPartners.deepCopy());
            }
        });
        s.routes.put("/getStudyRecord", req -> {
            Account a = s.who(req, "token");
            JsonArray usage = new JsonArray();
            for (String line : a.usage) usage.add(line);
            return ok(obj("customizedPartnerList", new JsonArray(), "customizedPartnerTools", new JsonArray(),
                    "usageRecord", usage, "dailyLearn", obj("chatTimes", a.chatTimes, "learnMinutes", a.learnSeconds / 60),
                    "certFlag", s.mine().awards(a).size() > 0 ? 1 : 0));
        });

        // Talk tab rooms: TalkRoutes; IELTS tab: IeltsRoutes; daily prizes: MembershipRoutes
        return h;
    }

    /** Coins one heart costs. */
    static final int HEART_PRICE = 100;

    // ---- shapes ----

    static JsonArray subscribed(ApiStandInServer s, ApiStandInServer.Req req) {
        Account a = s.who(req, "user_id");
        JsonArray list = new JsonArray();
        for (String code : a.courses) {
            String[] course = StartRoutes.course(code);
            if (course != null) list.add(StartRoutes.courseDetail(a, course));
        }
        return list;
    }

    static JsonObject learnIndex(Account a, String asked) {
        String code = !asked.isEmpty() && a.courses.contains(asked) ? asked : a.courseCode;
        String[] course = StartRoutes.course(code);
        if (course == null) throw new ApiStandInServer.Refusal("300001");
        if (a.chapter.isEmpty() || !a.chapter.startsWith(code + "-")) a.chapter = code + "-L1-C1";
        JsonObject basic = obj("code", code, "lan_code", course[1], "course_type", 1, "title", obj("en", course[3]),
                "catalogNumber", LEVELS.length, "hasDict", false);
        return obj("courseBasicInfo", basic, "currentChapter", a.chapter, "learnDays", a.learnDays,
                "learnSeconds", String.valueOf(a.learnSeconds), "learnTime", a.learnSeconds, "sceneIndex", 0,
                "talkState", true, "speechSupport", 1, "shareStatus", 0,
                "customizedPartnerTools", new JsonArray(), "avatars", new JsonArray());
    }

    static JsonObject heart(Account a) {
        return obj("heartNum", a.hearts, "heartInfo", obj("coins", a.coins, "heartNum", a.hearts));
    }

    /** The friends as the people lists give them (id, nickname, photo), each with the talkmate id the user's info gives (its user id). */
    static JsonArray listOf(ApiStandInServer s, java.util.List<String> userIds) {
        JsonArray list = MessagesRoutes.people(s, userIds);
        for (com.google.gson.JsonElement p : list) p.getAsJsonObject().add("talkmate_id", p.getAsJsonObject().get("user_id"));
        return list;
    }

    static JsonArray ids(java.util.List<String> userIds) {
        JsonArray list = new JsonArray();
        for (String id : userIds) list.add(id);
        return list;
    }

    static int average(Account a) {
        int sum = 0;
        for (int score : a.examScores) sum += score;
        return sum / a.examScores.size();
    }
}
