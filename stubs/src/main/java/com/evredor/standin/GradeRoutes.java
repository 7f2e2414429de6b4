// Stand-in for the app's grade test server behind the Improve tab's certificate footer: which course levels have a
// grade test and its questions (seeded by a test), their audio files, the grade results the app puts (each skill as
// its rate) and the certificate status for a level, with a certificate once its stored result passes; where a user
// starts a course (/learn_plan/set_grade_status) and the exams left with their reasons.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;

public final class GradeRoutes {

    /** The "course|level" keys that have a grade test, with its two parts (pre-test, level exam). */
    private final Map<String, JsonArray> exams = new LinkedHashMap<>();
    /** Each user's latest grade result per "course|level". */
    private final Map<String, Map<String, JsonObject>> results = new LinkedHashMap<>();
    /** Where each "user|course" starts ("Z" from zero, "T" after a test), as the app set it. */
    private final Map<String, String> gradeStatus = new LinkedHashMap<>();
    /** Grade exams left: user, course, reason. */
    public final java.util.List<String[]> quits = new java.util.ArrayList<>();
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
            return ok(obj("supported", r.exams.containsKey(key), "completedCount", 0, "score", 0,
                    "levelCode", req.get("token")));
        });
        s.routes.put("/putGradeResult", req -> {
            Account a = s.who(req, "userId");
            String course = StartRoutes.need(req, "courseCode");
            String level = StartRoutes.need(req, "levelCode");
            if (!r.exams.containsKey(course + "|" + level)) throw new ApiStandInServer.Refusal("300001");
            // each skill's rate: the points earned over the level exam's points for that skill
            JsonObject radar = new JsonObject();
            String[][] skills = {{"vocabulary", "Vocabulary"}, {"listening", "Listening"}, {"speaking", "Speaking"},
                    {"reading", "Reading"}, {"grammer", "Grammer"}};
            for (String[] skill : skills) {
                float points = r.points(course, level, skill[1]);
                radar.addProperty(skill[0], points == 0 ? 0 : StartRoutes.number(req.get(skill[0] + "Score")) / points);
            }
            return ok(r.store(a.userId, course, level, StartRoutes.number(req.get("score")), radar));
        });
        // where the user starts a course: "Z" from zero or "T" after a test, sent as (user_id, token, sign) = (user, course, status)
        s.routes.put("/learn_plan/set_grade_status", req -> {
            Account a = s.who(req, "user_id");
            String course = req.params.containsKey("token") ? req.get("token") : req.get("course_code");
            String status = req.params.containsKey("sign") ? req.get("sign") : req.get("grade_status");
            if (StartRoutes.course(course) == null || !status.matches("[ZT]")) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            synchronized (r) {
                r.gradeStatus.put(a.userId + "|" + course, status);
            }
            return ok(null);
        });
        // a grade exam left, with the reason the user picked
        s.routes.put("/studyv1/grade/v2/quit", req -> {
            Account a = s.who(req, "user_id");
            synchronized (r) {
                r.quits.add(new String[]{a.userId, StartRoutes.need(req, "course_code"), req.get("reason")});
            }
            return ok(null);
        });
        // the app sends the course code as app_id and the level code as token
        s.routes.put("/getGradeContent", req -> {
            s.who(req, "user_id");
            JsonArray parts = r.exams.get(StartRoutes.need(req, "app_id") + "|" + StartRoutes.need(req, "token"));
            if (parts == null) throw new ApiStandInServer.Refusal("300001");
            return ok(obj("content", parts, "courseAssets", "http://" + req.header("Host") + "/assets/"));
        });
        // the app sends the level code as user_id and the course language as token
        s.routes.put("/getLevelTestStatus", req -> {
            // the certificate only for a level whose stored result passes (60 or more, as GradeExamResultActivity has it)
            Account a = s.who(req, "test_type");
            String level = StartRoutes.need(req, "user_id");
            String lan = StartRoutes.need(req, "token");
            String title = level + " " + lan.toUpperCase();
            JsonObject status = obj("certTitle", title);
            if (r.passed(a.userId, lan, level))
                status.add("certInfo", obj("certNumber", a.userId + "-" + level,
                        "nickname", a.nickname, "title", title, "content", title, "courseLevel", level));
            return ok(status);
        });
        // the learn index of a course says it has grade content when one of its levels has an exam (LearnInfoBean's
        // gradeInfol), and whether the user has set where to start it (learnConfig)
        ApiStandInServer.Route index = s.routes.get("/capiv1/study/index/v3");
        s.routes.put("/capiv1/study/index/v3", req -> {
            ApiStandInServer.Reply reply = index.answer(req);
            JsonObject body = JsonParser.parseString(reply.body).getAsJsonObject();
            JsonObject learn = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
            if (learn == null || !learn.has("courseBasicInfo")) return reply;
            String code = learn.getAsJsonObject("courseBasicInfo").get("code").getAsString();
            String userId = s.who(req, "user_id").userId;
            synchronized (r) {
                boolean exam = false;
                for (String key : r.exams.keySet()) exam |= key.startsWith(code + "|");
                boolean tested = false;
                for (String key : r.results(userId).keySet()) tested |= key.startsWith(code + "|");
                learn.add("gradeInfol", obj("contentUuid", code + "-grade", "hasContent", exam, "hasTested", tested));
                learn.add("learnConfig", obj("gradeStatus", r.gradeStatus(userId, code),
                        "hasSetGradeStatus", r.gradeStatus(userId, code) == null ? "0" : "1"));
            }
            return new ApiStandInServer.Reply(reply.status, body.toString());
        });
        return r;
    }

    // ---- calls for tests ----

    /** Where the user starts the course as the app set it ("Z" or "T"), or null. */
    public synchronized String gradeStatus(String userId, String course) {
        return gradeStatus.get(userId + "|" + course);
    }

    /**
     * Gives the level of a course a grade test of fill-in questions, one a sentence with its last word left out
     * (the other sentences' last words are the wrong choices): the pre-test asks the first, the level exam all, worth
     * 100 points together. Each question's audio file holds its sentence's text.
     */
    public void addExam(String courseCode, String levelCode, String... sentences) {
        addExam(courseCode, levelCode, 0, sentences);
    }

    /** As above, with the first questions asked as sentence questions: the sentence's words, in order, to put in order. */
    public synchronized void addExam(String courseCode, String levelCode, int sentenceQuestions, String... sentences) {
        JsonArray pre = new JsonArray(), exam = new JsonArray();
        for (int i = 0; i < sentences.length; i++) {
            JsonArray choices = new JsonArray();
            for (int j = 0; j < sentences.length; j++) choices.add(lastWord(sentences[(i + j) % sentences.length]));
            JsonArray radar = new JsonArray();
            radar.add(obj("key", "Vocabulary", "val", 1));
            radar.add(obj("key", "Grammer", "val", 1));
            String audio = "grade/" + courseCode + "/" + levelCode + "/" + i + ".mp3";
            String sentence = sentences[i];
            boolean words = i < sentenceQuestions;
            if (words) {
                choices = new JsonArray();
                for (String word : sentence.split(" ")) choices.add(word);
            }
            s.routes.put("/assets/" + audio, req -> new ApiStandInServer.Reply(200, sentence));
            JsonObject question = obj("uuid", levelCode + "-q" + i, "list_order", i + 1, "content_type", words ? "makeSentence" : "fillGap",
                    "sentence", sentence, "sentence_audio", audio, "words_choice", choices, "score", 100f / sentences.length,
                    "use_time", 20, "radar", radar);
            if (i == 0) pre.add(question);
            exam.add(question);
        }
        JsonArray parts = new JsonArray();
        parts.add(part(1, pre));
        parts.add(part(2, exam));
        exams.put(courseCode + "|" + levelCode, parts);
    }

    private static JsonObject part(int order, JsonArray questions) {
        JsonArray sub = new JsonArray();
        sub.add(obj("list_order", 1, "contents", questions));
        return obj("list_order", order, "subCatalogs", sub);
    }

    private static String lastWord(String sentence) {
        return sentence.substring(sentence.lastIndexOf(' ') + 1);
    }

    /** The user's grade results by "course|level" (supported, completedCount, score, levelCode, radarRate). */
    public synchronized Map<String, JsonObject> results(String userId) {
        return results.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** The points the level exam's questions give a skill ("Vocabulary", "Grammer", ...). */
    private synchronized float points(String course, String level, String skill) {
        float points = 0;
        for (JsonElement sub : exams.get(course + "|" + level).get(1).getAsJsonObject().getAsJsonArray("subCatalogs"))
            for (JsonElement q : sub.getAsJsonObject().getAsJsonArray("contents"))
                for (JsonElement radar : q.getAsJsonObject().getAsJsonArray("radar"))
                    if (radar.getAsJsonObject().get("key").getAsString().equals(skill)) points += radar.getAsJsonObject().get("val").getAsFloat();
        return points;
    }

    /**
     * Whether the user's stored result of the level passes, in a course of the language sent (the tab sends the
     * course's language code, the result page the code StringUtil.getLanCode makes of the course code).
     */
    private synchronized boolean passed(String userId, String lan, String level) {
        for (Map.Entry<String, JsonObject> result : results(userId).entrySet()) {
            String course = result.getKey().substring(0, result.getKey().indexOf('|'));
            String[] known = StartRoutes.course(course);
            if ((course.equals(lan) || known != null && known[1].equals(lan)) && result.getKey().endsWith("|" + level)
                    && result.getValue().get("score").getAsInt() >= 60) return true;
        }
        return false;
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
