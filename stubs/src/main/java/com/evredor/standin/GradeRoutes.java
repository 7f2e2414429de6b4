// Stand-in for the app's grade test server behind the Improve tab's certificate footer: which course levels have a
// grade test (seeded by a test), the grade results the app puts and the certificate status built from the user's
// account for a level.
package com.evredor.standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;

public final class GradeRoutes {

    /** The "course|level" keys that have a grade test. */
    private final Set<String> exams = new LinkedHashSet<>();
    /** Each user's latest grade result per "course|level". */
    private final Map<String, Map<String, JsonObject>> results = new LinkedHashMap<>();
    private final ApiStandInServer s;

    private GradeRoutes(ApiStandInServer s) {
        this.s = s;
    }

    static GradeRoutes register(ApiStandInServer s) {
        GradeRoutes r = new GradeRoutes(s);
        // the app sends the course code as app_id and the level code as token
        s.routes.put("/capiv1/grade/result", req -> {
            Account a = s.who(req, "user_id");
            String key = StartRoutes.need(req, "app_id") + "|" + StartRoutes.need(req, "token");
            JsonObject stored = r.results(a.userId).get(key);
            if (stored != null) return ok(stored);
            return ok(obj("supported", r.exams.contains(key), "completedCount", 0, "score", 0,
                    "levelCode", req.get("token")));
        });
        s.routes.put("/putGradeResult", req -> {
            Account a = s.who(req, "userId");
            String course = StartRoutes.need(req, "courseCode");
            String level = StartRoutes.need(req, "levelCode");
            if (!r.exams.contains(course + "|" + level)) throw new ApiStandInServer.Refusal("300001");
            return ok(r.store(a.userId, course, level, StartRoutes.number(req.get("score")),
                    obj("vocabulary", StartRoutes.number(req.get("vocabularyScore")),
                            "listening", StartRoutes.number(req.get("listeningScore")),
                            "speaking", StartRoutes.number(req.get("speakingScore")),
                            "reading", StartRoutes.number(req.get("readingScore")),
                            "grammer", StartRoutes.number(req.get("grammerScore")))));
        });
        // the app sends the level code as user_id and the course language as token
        s.routes.put("/getLevelTestStatus", req -> {
            Account a = s.who(req, "test_type");
            String level = StartRoutes.need(req, "user_id");
            String title = level + " " + StartRoutes.need(req, "token").toUpperCase();
            return ok(obj("certTitle", title, "certInfo", obj("certNumber", a.userId + "-" + level,
                    "nickname", a.nickname, "title", title, "content", title, "courseLevel", level)));
        });
        return r;
    }

    // ---- calls for tests ----

    /** Gives the level of a course a grade test. */
    public synchronized void addExam(String courseCode, String levelCode) {
        exams.add(courseCode + "|" + levelCode);
    }

    /** Stores a grade result of the user for a level that has a grade test, as an earlier exam would have. */
    public synchronized void addResult(String userId, String courseCode, String levelCode, int score) {
        if (!exams.contains(courseCode + "|" + levelCode)) throw new IllegalArgumentException(levelCode);
        store(userId, courseCode, levelCode, score, obj("vocabulary", score, "listening", score, "speaking", score,
                "reading", score, "grammer", score));
    }

    /** The user's grade results by "course|level" (supported, completedCount, score, levelCode, radarRate). */
    public synchronized Map<String, JsonObject> results(String userId) {
        return results.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private synchronized JsonObject store(String userId, String course, String level, int score, JsonObject radar) {
        JsonObject old = results(userId).get(course + "|" + level);
        int count = old == null ? 1 : old.get("completedCount").getAsInt() + 1;
        JsonObject result = obj("supported", true, "completedCount", count, "score", score, "levelCode", level,
                "radarRate", radar, "studySuggestions", "");
        results(userId).put(course + "|" + level, result);
        return result;
    }
}
