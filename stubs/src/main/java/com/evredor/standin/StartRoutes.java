// Stand-in for the app's own API servers: the answers for the start (version switch, guide state),
// phone/password sign-in and the first-run guide (course, learning target, partner).
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;
import static com.evredor.standin.ApiStandInServer.plain;

final class StartRoutes {

    /** Courses on offer: group, language code, course code, English name, own-language name. */
    static final String[][] COURSES = {
            {"English", "ENG", "ENG-Basic", "English", "English"},
            {"English", "ENG", "ENG-Improve", "English (improve)", "English"},
            {"Asia", "JPN", "JPN-Basic", "Japanese", "日本語"},
            {"Asia", "KOR", "KOR-Basic", "Korean", "한국어"},
            {"Europe", "FRE", "FRE-Basic", "French", "Français"},
            {"Europe", "GER", "GER-Basic", "German", "Deutsch"},
    };
    /** Learning targets: code and name. */
    static final String[][] TARGETS = {
            {"LO-1", "Daily talk"}, {"LO-2", "Start from zero"}, {"LO-3", "Travel"},
            {"LO-4", "Work"}, {"LO-5", "Exams"},
    };
    /** Partners: id, name, gender (1 male, 2 female), accent, vip flag. */
    static final Object[][] PARTNERS = {
            {1, "Amy", 2, "US", 0}, {2, "Tom", 1, "UK", 0}, {3, "Lily", 2, "AU", 1}, {4, "Jack", 1, "CA", 1},
    };

    private StartRoutes() {
    }

    static void register(ApiStandInServer s) {
        // (a) the start
        s.routes.put("/getVersionControl", req -> ok(obj("state", s.reviewChannels.contains(req.get("token")))));
        s.routes.put("/getGuideState", req -> ok(guideState(s.who(req, "scene_id", "sys_token"))));
        s.routes.put("/completeGuideState", req -> {
            Account a = s.who(req, "sys_token");
            a.guideSteps.add(number(req.get("step")));
            return ok(guideState(a));
        });

        // (b) sign-in
        s.routes.put("/umv1/sms/send", req -> {
            String phone = need(req, "phonenumber");
            s.makeCode(phone, req.get("codeLen"));
            return plain(new JsonObject());
        });
        s.routes.put("/umv1/sms/verify", req -> {
            checkCode(s, need(req, "phonenumber"), req.get("code"));
            return plain(new JsonObject());
        });
        s.routes.put("/umv1/user/login", req -> {
            String phone = need(req, "phonenumber");
            checkCode(s, phone, req.get("code"));
            return signIn(s, s.account(phone, true), req);
        });
        s.routes.put("/umv1/user/login/pwd", req -> {
            String phone = req.params.containsKey("identity") ? need(req, "identity") : need(req, "phone");
            Account a = s.account(phone, false);
            if (a == null) throw new ApiStandInServer.Refusal(ApiStandInServer.NO_USER);
            if (a.password.isEmpty() || !a.password.equals(req.get("password")))
                throw new ApiStandInServer.Refusal(ApiStandInServer.WRONG_PASSWORD);
            return signIn(s, a, req);
        });
        // BaseActivity.reLogin: the stored token still holds only if no later sign-in replaced it.
        s.routes.put("/umv1/user/login/again", req -> {
            signedIn(s, req);
            return plain(new JsonObject());
        });
        // AccountSafetyActivity's account deletion: the account is removed, so its phone signs in no more.
        s.routes.put("/umv1/user/account/del", req -> {
            s.accounts.remove(signedIn(s, req).userId);
            return plain(new JsonObject());
        });
        // SettingsActivity's sign-out: the token it held is good no more.
        s.routes.put("/user/logout", req -> {
            signedIn(s, req).verify = "";
            return plain(new JsonObject());
        });
        s.routes.put("/syncUserInfo", req -> {
            s.who(req, "token", "user_id");
            return ok(new com.google.gson.JsonPrimitive(1));
        });
        s.routes.put("/umv1/user/info", req -> {
            // "info" for UserInfoBean; "data" for the callers that read the same info as a wrapper's data.
            // "token" names the user asked about (a profile page asks for another user; most pages for their own)
            Account me = signedIn(s, req);
            Account asked = s.accounts.getOrDefault(req.get("token"), me);
            JsonObject info = userInfo(asked);
            info.addProperty("active", "1");
            // whom the user follows and who follows them, counted from the follows kept
            info.addProperty("following_count", s.mine().follows(asked.userId, 0));
            info.addProperty("followed_count", s.mine().follows(asked.userId, 1));
            return plain(obj("info", info, "data", info));
        });
        s.routes.put("/user_check/open_app", req -> {
            signedIn(s, req);
            return new ApiStandInServer.Reply(200, "\"ok\"");
        });

        // (c) the first-run guide
        s.routes.put("/getLanguageList", req -> {
            JsonArray groups = new JsonArray();
            JsonObject group = null;
            for (String[] c : COURSES) {
                if (group == null || !group.get("groupName").getAsString().equals(c[0])) {
                    group = obj("groupName", c[0], "langList", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("langList").add(obj("lanCode", c[1], "courseCode", c[2], "name", c[3],
                        "localName", c[4], "coverUrl", "", "selected", false));
            }
            return ok(groups);
        });
        s.routes.put("/getTargetList", req -> {
            JsonArray list = new JsonArray();
            for (String[] t : TARGETS) list.add(obj("code", t[0], "name", t[1]));
            return ok(list);
        });
        s.routes.put("/setLearnTarget", req -> {
            Account a = s.who(req, "userId");
            if (!req.get("learningObjective").isEmpty()) a.learnTarget = req.get("learningObjective");
            if (!req.get("courseLevel").isEmpty()) a.courseLevel = req.get("courseLevel");
            if (!req.get("lanCode").isEmpty()) a.lanCode = req.get("lanCode");
            return ok(learnTarget(a));
        });
        s.routes.put("/getLearnTarget", req -> ok(learnTarget(s.who(req, "user_id", "sys_token"))));
        s.routes.put("/getPartnerList", req -> {
            // The guide sends the user id as last_partner_id and the language as sys_token.
            Account a = s.who(req, "last_partner_id");
            JsonArray list = new JsonArray();
            for (Object[] p : PARTNERS) {
                JsonObject partner = partner(p);
                partner.addProperty("defaultFlag", a.partnerId == (Integer) p[0] ? 1 : 0);
                list.add(partner);
            }
            return plain(obj("data", obj("member", a.member, "partnerList", list)));
        });
        s.routes.put("/bindPartner", req -> {
            Account a = s.who(req, "userId");
            int id = number(req.get("partnerId"));
            Object[] p = partnerById(id);
            if (p == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            // A VIP partner needs membership once the user has a course, as SelectPartnerActivity checks.
            if ((Integer) p[4] == 1 && !a.member && !a.courseCode.isEmpty())
                throw new ApiStandInServer.Refusal("400001");
            a.partnerId = id;
            if (!req.get("lanCode").isEmpty()) a.lanCode = req.get("lanCode");
            return ok(null);
        });
        s.routes.put("/getMinePartner", req -> ok(minePartner(s.who(req, "sys_token", "user_id"))));
        s.routes.put("/capiv1/user/course/set/current/course", req -> {
            Account a = s.who(req, "user_id");
            String code = need(req, "course_code");
            String[] course = course(code);
            if (course == null) throw new ApiStandInServer.Refusal("300001");
            a.courseCode = code;
            a.lanCode = course[1];
            a.courses.add(code);
            return ok(courseDetail(a, course));
        });
    }

    // ---- shapes ----

    static JsonObject guideState(Account a) {
        JsonObject state = new JsonObject();
        for (int step : a.guideSteps) state.addProperty("guid" + step, 1);
        if (!state.has("guid770")) state.addProperty("guid770", 0);
        return state;
    }

    static ApiStandInServer.Reply signIn(ApiStandInServer s, Account a, ApiStandInServer.Req req) {
        boolean isNew = a.isNew;
        a.isNew = false;
        a.verify = s.token();
        a.deviceId = req.get("device_id");
        return plain(obj("result", obj("verify", a.verify, "user_id", a.userId, "newUser", isNew)));
    }

    /** The signed-in account named by user_id (or the usersId header), whose verify must match. */
    static Account signedIn(ApiStandInServer s, ApiStandInServer.Req req) {
        Account a = s.who(req, "user_id");
        String verify = req.params.containsKey("verify") ? req.get("verify") : req.header("token");
        if (a.verify.isEmpty() || !a.verify.equals(verify)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_TOKEN);
        return a;
    }

    static JsonObject userInfo(Account a) {
        JsonObject member = obj("memberType", a.member ? 1 : 0, "member_type", a.member ? 1 : 0,
                "startTime", a.memberStart, "endTime", a.memberEnd, "start_time", a.memberStart, "end_time", a.memberEnd,
                "availableDays", a.member ? (int) ((a.memberEnd - System.currentTimeMillis()) / 86400000L) : 0,
                "availableSeconds", a.member ? (a.memberEnd - System.currentTimeMillis()) / 1000 : 0, "forever", false);
        JsonArray sns = new JsonArray();
        sns.add(obj("type", "cellphone", "nick", a.phone));
        JsonArray prefer = new JsonArray();
        if (!a.lanCode.isEmpty()) prefer.add(obj("lan_code", a.lanCode, "lanCode", a.lanCode, "courseCode", a.courseCode));
        JsonObject info = obj("user_id", a.userId, "talkmate_id", a.userId, "nickname", a.nickname, "photo", "",
                "phonenumber", a.phone, "email", "", "email_confirmed", 0, "gender", "", "age", 0, "birthday", "",
                "coins", a.coins, "showcoin_num", String.valueOf(a.showCoins), "description", "", "dynamic_num", 0,
                "current_course_code", a.courseCode, "has_pwd", !a.password.isEmpty(), "role", "Student",
                "passed_authen", 0, "created_time", a.createdTime, "location_info", "", "member_info", member,
                "sns_info", sns, "prefer_langs", prefer, "skill_langs", new JsonArray(),
                "interest_uuids", new JsonArray(), "like_country_codes", new JsonArray(), "userMemberInfo", member,
                "country", obj("country_code", "", "country_name", "", "flag", ""));
        for (String key : a.profile.keySet()) info.add(key, a.profile.get(key));
        return info;
    }

    static JsonObject learnTarget(Account a) {
        String name = "";
        for (String[] t : TARGETS) if (t[0].equals(a.learnTarget)) name = t[1];
        return obj("learningObjective", a.learnTarget, "learningObjectiveName", name,
                "learningObjectiveStatus", a.learnTarget.isEmpty() ? 0 : 1,
                "courseLevel", a.courseLevel, "courseLevelStatus", a.courseLevel.isEmpty() ? 0 : 1);
    }

    static JsonObject partner(Object[] p) {
        return obj("id", p[0], "name", p[1], "gender", p[2], "accent", p[3], "vipFlag", p[4],
                "avatarUrl", "", "fineAvatarUrl", "", "imgUrl", "", "greeting", "Hi, I am " + p[1] + ".",
                "greetingVoiceUrl", "", "tag", p[3], "labels", new JsonArray());
    }

    static JsonObject minePartner(Account a) {
        Object[] p = partnerById(a.partnerId);
        if (p == null) return obj("id", 0, "partnerId", 0, "partnerErrMsg", "no partner");
        JsonObject mine = partner(p);
        mine.addProperty("partnerId", (Integer) p[0]);
        mine.addProperty("partnerBodyImg", "");
        return mine;
    }

    static JsonObject courseDetail(Account a, String[] c) {
        JsonObject title = obj("en", c[3]);
        JsonArray none = new JsonArray();
        return obj("code", c[2], "lanCode", c[1], "lan_code", c[1], "courseType", 1, "title", title, "subTitle", title,
                "desc", title, "name", obj("en", c[3]), "cover", none, "flag", none, "uuid", c[2],
                "level_num", HomeRoutes.LEVELS.length, "money", 0, "purchaseTime", 0);
    }

    // ---- look-ups ----

    static String[] course(String code) {
        for (String[] c : COURSES) if (c[2].equals(code)) return c;
        return null;
    }

    static Object[] partnerById(int id) {
        for (Object[] p : PARTNERS) if ((Integer) p[0] == id) return p;
        return null;
    }

    static void checkCode(ApiStandInServer s, String phone, String code) {
        String sent = s.lastCode(phone);
        if (sent == null || !sent.equals(code)) throw new ApiStandInServer.Refusal(ApiStandInServer.WRONG_CODE);
    }

    static String need(ApiStandInServer.Req req, String name) {
        String value = req.get(name);
        if (value.isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return value;
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
