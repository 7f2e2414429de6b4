// Stand-in for the app's own API servers: the IELTS tab (examiners, the mock exam with its answers and report,
// practice by topic); show-coin products and orders are MembershipRoutes'. Everything is kept in memory, seeded
// only by a test's calls; answers come from what the app sent.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;
import static com.evredor.standin.ApiStandInServer.plain;

public final class IeltsRoutes {

    /** The exam's parts in order: the warm-up (preface), Part 1, Part 2 and Part 3. */
    public static final int PREFACE = 0, PART1 = 1, PART2 = 2, PART3 = 3;
    private static final String[] PART_TITLES = {"Warm-up", "Part 1", "Part 2", "Part 3"};
    /** Seconds an answer may last and when the recorder warns, by part. */
    private static final int[] ANSWER_LIMIT = {30, 45, 120, 60};

    static final class Examiner {
        int id;
        String category, name, accent, country, intro;
        int price;
        /** Show-coins a non-member pays for each practice answer. */
        int answerPrice;
    }

    static final class Question {
        int id;
        int part;
        int topicId;
        /** The practice level (1-5) a topic's question is put at. */
        int level;
        String text;
        /** The translation a test kept with it; empty: none. */
        String translated = "";
    }

    static final class Topic {
        int id;
        int part;
        String tag, title;
        final List<Question> questions = new ArrayList<>();
    }

    static final class Exam {
        String sessionId, userId;
        int examinerId;
        boolean finished;
        int part2Topic;
        /** The questions put to the user, by part, in the order asked. */
        final Map<Integer, List<Question>> asked = new HashMap<>();
        /** Answered question id -> the recording's address the app sent. */
        final Map<Integer, String> answers = new LinkedHashMap<>();
        JsonObject report;
    }

    /** A practice chat: its user, the answers and their reports. */
    static final class Practice {
        String userId;
        final List<String> answers = new ArrayList<>();
        /** Answered question id -> its report, scored from the recording. */
        final Map<Integer, JsonObject> reports = new LinkedHashMap<>();
    }

    private final ApiStandInServer s;
    private final List<Examiner> examiners = new ArrayList<>();
    private final Map<String, Integer> chosen = new HashMap<>();
    private final List<Question> questions = new ArrayList<>();
    private final List<Topic> topics = new ArrayList<>();
    private final Map<String, Exam> exams = new LinkedHashMap<>();
    private final Map<String, Practice> practices = new HashMap<>();
    private final Map<String, List<Integer>> durations = new HashMap<>();
    /** The practice questions each user was given, by user id. */
    private final Map<String, List<Question>> given = new HashMap<>();
    /** A question's example answers, by question id. */
    private final Map<Integer, JsonArray> examples = new HashMap<>();
    private int nextId = 1;

    private IeltsRoutes(ApiStandInServer s) {
        this.s = s;
    }

    static IeltsRoutes register(ApiStandInServer s) {
        IeltsRoutes r = new IeltsRoutes(s);
        s.routes.put("/getHomePageInfo", req -> {
            Account a = s.who(req, "sys_token");
            Examiner e = r.current(a.userId);
            JsonObject data = obj("personalAvgScore", a.examScores.isEmpty() ? "0" : String.valueOf(HomeRoutes.average(a)));
            if (e != null) data.add("examiner", r.examinerJson(req, e, a.userId));
            return ok(data);
        });
        s.routes.put("/checkExamHistory", req -> ok(obj("historyFlag", r.unfinished(s.who(req, "token").userId) == null ? 0 : 1)));
        s.routes.put("/getAllExaminers", req -> r.allExaminers(req, s.who(req, "sys_token")));
        s.routes.put("/generationVoice", req -> {
            Examiner e = r.examiner(StartRoutes.number(req.get("examinerId")));
            String text = StartRoutes.need(req, "content");
            return ok(obj("voiceUrl", r.voice(req, "examiner-" + e.id + "-" + Integer.toHexString(text.hashCode())),
                    "voiceDuration", seconds(text)));
        });
        s.routes.put("/selectExaminer", req -> {
            Account a = s.who(req, "userId");
            Examiner e = r.examiner(StartRoutes.number(req.get("examinerId")));
            r.chosen.put(a.userId, e.id);
            return ok(obj("examinerId", e.id, "userId", a.userId));
        });
        s.routes.put("/startExam", r::startExam);
        s.routes.put("/prefaceTalk", r::prefaceTalk);
        s.routes.put("/getPart1Questions", req -> ok(r.ask(req, r.exam(req.get("voice_id"), req), PART1, 0)));
        s.routes.put("/getPart3Questions", req -> ok(r.ask(req, r.exam(req.get("voice_id"), req), PART3, 0)));
        s.routes.put("/getExamTopicList", req -> {
            JsonArray list = new JsonArray();
            for (Topic t : r.topics) if (t.part == PART2) list.add(obj("title", t.title, "topicId", t.id));
            return ok(list);
        });
        s.routes.put("/getPart2Question", req -> {
            Exam exam = r.exam(req.get("topic_id"), req);
            Topic topic = r.topic(StartRoutes.number(req.get("type")), PART2);
            exam.part2Topic = topic.id;
            JsonArray one = r.ask(req, exam, PART2, topic.id);
            if (one.size() == 0) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            return ok(one.get(0));
        });
        s.routes.put("/submitAnswer", req -> {
            Exam exam = r.exam(req.get("sessionId"), req);
            int id = StartRoutes.number(req.get("curQuestionId"));
            if (exam.finished || r.askedQuestion(exam, id) == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            exam.answers.put(id, StartRoutes.need(req, "path"));
            return ok(null);
        });
        s.routes.put("/finishExam", req -> {
            Exam exam = r.exam(req.get("sessionId"), req);
            if (!exam.finished) {
                exam.finished = true;
                exam.report = r.report(exam);
                s.accounts.get(exam.userId).examScores.add(Math.round(exam.report.getAsJsonObject("ieltsScore").get("score").getAsFloat()));
            }
            return ok(null);
        });
        s.routes.put("/queryExamReports", req -> {
            Exam exam = r.exam(req.get("part_id"), req);
            // not scored until the exam is finished: the app polls until then
            if (exam.report == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            return ok(exam.report);
        });
        s.routes.put("/uploadPracticeDuration", req -> {
            Account a = s.who(req, "userId");
            r.durations.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(StartRoutes.number(req.get("time")));
            return ok(null);
        });
        // a practice answer (uploaded first) is scored from its recording; the app asks for the report after
        // a non-member pays the examiner's answer price in show-coins, a member nothing; too few and the answer is not taken
        s.routes.put("/practiceAnswer", req -> {
            Account a = s.who(req, "userId");
            Practice p = r.answering(req.get("sessionId"), a);
            int id = StartRoutes.number(req.get("questionId"));
            Question q = null;
            for (Question asked : r.given.getOrDefault(p.userId, new ArrayList<>())) if (asked.id == id) q = asked;
            if (q == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            String voiceUrl = StartRoutes.need(req, "voiceUrl");
            Examiner e = r.current(a.userId);
            int price = a.member || e == null ? 0 : e.answerPrice;
            if (a.showCoins < price)
                return plain(obj("coinResult", obj("consume", 0, "remainingShowCoin", a.showCoins, "block", 1, "warn", 0)));
            a.showCoins -= price;
            p.answers.add(voiceUrl);
            p.reports.put(id, r.practiceReport(q, voiceUrl));
            return plain(obj("voiceUrl", voiceUrl, "voiceDuration", String.valueOf(Math.round(r.heard(voiceUrl))),
                    "coinResult", obj("consume", price, "remainingShowCoin", a.showCoins, "block", 0, "warn", a.showCoins < price ? 1 : 0)));
        });
        // the app sends the session as "part_id" and the user id as "token"; not scored yet: the app asks again
        s.routes.put("/queryPracticeReports", req -> {
            Practice p = r.practice(req.get("part_id"), s.who(req, "token"));
            JsonObject report = p.reports.get(StartRoutes.number(req.get("question_id")));
            if (report == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            JsonArray list = new JsonArray();
            list.add(report);
            return ok(list);
        });
        s.routes.put("/getPracticeTopicTags", req -> {
            s.who(req, "sys_token");
            return ok(obj("part1TopicTagList", r.tags(PART1), "part2TopicTagList", r.tags(PART2)));
        });
        // The app sends the part as "type" and the tag filter (empty: all) in "sys_token".
        s.routes.put("/getPracticeTopicList", req -> {
            int part = StartRoutes.number(req.get("type"));
            String tag = req.get("sys_token");
            JsonArray list = new JsonArray();
            for (Topic t : r.topics) {
                if (t.part != part || (!tag.isEmpty() && !tag.equals(t.tag))) continue;
                JsonArray tags = new JsonArray();
                tags.add(t.tag);
                list.add(obj("topicId", t.id, "title", t.title, "titleTranslated", t.title, "emojiUrl", "", "coverUrl", "", "tags", tags));
            }
            return ok(obj("list", list));
        });
        // the topic's questions at the level (the app sends the user id as "token"; each stored topic has one part)
        s.routes.put("/getPracticeQuestions", req -> {
            Account a = s.who(req, "token");
            Topic t = r.topic(StartRoutes.number(req.get("topic_id")), -1);
            int level = StartRoutes.number(req.get("level"));
            List<Question> given = r.given.computeIfAbsent(a.userId, k -> new ArrayList<>());
            JsonArray list = new JsonArray();
            for (Question q : t.questions) {
                if (q.level != level) continue;
                if (!given.contains(q)) given.add(q);
                list.add(r.questionJson(req, q, t.title));
            }
            return ok(list);
        });
        // other practice topics: the stored topics of the part of the one sent as "action"
        s.routes.put("/getTopicCross", req -> {
            Topic t = r.topic(StartRoutes.number(req.get("action")), -1);
            JsonArray list = new JsonArray();
            for (Topic other : r.topics) if (other.part == t.part && other.id != t.id) list.add(obj("title", other.title, "topicId", other.id));
            return ok(list);
        });
        s.routes.put("/getQuestionTip", req -> {
            s.who(req, "user_id");
            JsonArray list = r.examples.get(StartRoutes.number(req.get("question_id")));
            return ok(list == null ? new JsonArray() : list);
        });
        return r;
    }

    // ---- calls for tests ----

    /** Adds an examiner to a category of the list, whose practice answers are free; returns its id. */
    public synchronized int addExaminer(String category, String name, String accent, int price) {
        return addExaminer(category, name, accent, price, 0);
    }

    /** Adds an examiner to a category of the list, with the exam's price and each practice answer's; returns its id. */
    public synchronized int addExaminer(String category, String name, String accent, int price, int answerPrice) {
        Examiner e = new Examiner();
        e.id = nextId++;
        e.category = category;
        e.name = name;
        e.accent = accent;
        e.country = accent;
        e.price = price;
        e.answerPrice = answerPrice;
        e.intro = "Hello, I am " + name + ", your examiner with a " + accent + " accent.";
        examiners.add(e);
        return e.id;
    }

    /** Adds a question of the warm-up (PREFACE), Part 1 or Part 3 of every exam; returns its id. */
    public synchronized int addQuestion(int part, String text) {
        Question q = new Question();
        q.id = nextId++;
        q.part = part;
        q.text = text;
        questions.add(q);
        return q.id;
    }

    /** Adds a topic of Part 1 or Part 2 (for the exam's topic pick and for practice) with its questions at level 1; returns its id. */
    public synchronized int addTopic(int part, String tag, String title, String... texts) {
        Topic t = new Topic();
        t.id = nextId++;
        t.part = part;
        t.tag = tag;
        t.title = title;
        topics.add(t);
        for (String text : texts) addTopicQuestion(t.id, 1, text);
        return t.id;
    }

    /** Adds a question to a topic, put in practice at the level (1-5); returns its id. */
    public synchronized int addTopicQuestion(int topicId, int level, String text) {
        return addTopicQuestion(topicId, level, text, "");
    }

    /** Adds a question to a topic at the level (1-5), with its translation; returns its id. */
    public synchronized int addTopicQuestion(int topicId, int level, String text, String translated) {
        Topic t = topic(topicId, -1);
        Question q = new Question();
        q.id = nextId++;
        q.part = t.part;
        q.topicId = t.id;
        q.level = level;
        q.text = text;
        q.translated = translated;
        t.questions.add(q);
        return q.id;
    }

    /** Adds an example answer to a question, with its translation and author. */
    public synchronized void addExample(int questionId, String author, String text, String translated) {
        examples.computeIfAbsent(questionId, k -> new JsonArray())
                .add(obj("content", text, "translated", translated, "author", author, "avatarUrl", ""));
    }

    /** The examiner the user chose, or 0. */
    public synchronized int chosenExaminer(String userId) {
        Integer id = chosen.get(userId);
        return id == null ? 0 : id;
    }

    /** The answers (question id -> recording) of the user's exams, oldest exam first. */
    public synchronized List<Map<Integer, String>> examAnswers(String userId) {
        List<Map<Integer, String>> list = new ArrayList<>();
        for (Exam e : exams.values()) if (e.userId.equals(userId)) list.add(new LinkedHashMap<>(e.answers));
        return list;
    }

    /** The answers sent in practice chats, in order. */
    public synchronized List<String> practiceAnswers() {
        List<String> list = new ArrayList<>();
        for (Practice p : practices.values()) list.addAll(p.answers);
        return list;
    }

    /** The reports of the user's practice answers, in order. */
    public synchronized List<JsonObject> practiceReports(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Practice p : practices.values()) if (userId.equals(p.userId)) list.addAll(p.reports.values());
        return list;
    }

    /** The practice durations (seconds) the user's app has sent. */
    public synchronized List<Integer> practiceDurations(String userId) {
        List<Integer> list = durations.get(userId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ---- examiners ----

    Examiner examiner(int id) {
        for (Examiner e : examiners) if (e.id == id) return e;
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }

    /** The chosen examiner, else the first one listed. */
    Examiner current(String userId) {
        Integer id = chosen.get(userId);
        if (id != null) return examiner(id);
        return examiners.isEmpty() ? null : examiners.get(0);
    }

    JsonObject examinerJson(ApiStandInServer.Req req, Examiner e, String userId) {
        Examiner cur = current(userId);
        String greeting = "Hello, I am " + e.name + ".\nLet's practise speaking together.";
        return obj("id", e.id, "selectFlag", cur != null && cur.id == e.id ? 1 : 0, "name", e.name, "accent", e.accent,
                "intro", e.intro, "introTranslated", e.intro, "fontColor", "#FF2F6FD6", "startColor", "#FF6FA8FF",
                "endColor", "#FF2F6FD6", "price", e.price, "country", e.country,
                // no pictures are served: the views keep their placeholders
                "image1Url", "", "bgImage1Url", "", "image3Url", "",
                "greeting", obj("translated", greeting, "voiceUrl", voice(req, "greeting-" + e.id)));
    }

    ApiStandInServer.Reply allExaminers(ApiStandInServer.Req req, Account a) {
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (Examiner e : examiners)
            byCategory.computeIfAbsent(e.category, k -> new JsonArray()).add(examinerJson(req, e, a.userId));
        JsonArray categories = new JsonArray();
        for (Map.Entry<String, JsonArray> c : byCategory.entrySet())
            categories.add(obj("category", c.getKey(), "examinerList", c.getValue()));
        return ok(obj("categoryList", categories, "examinerCount", examiners.size()));
    }

    /** An address on this server for a piece of the examiner's speech (not served: the player reports an error). */
    static String voice(ApiStandInServer.Req req, String name) {
        return "http://" + req.header("Host") + "/ielts/voice/" + name + ".mp3";
    }

    /** Seconds the text takes to say at about 2.5 words a second. */
    static int seconds(String text) {
        return Math.max(1, Math.round(text.trim().split("\\s+").length / 2.5f));
    }

    // ---- the exam ----

    Exam unfinished(String userId) {
        Exam last = null;
        for (Exam e : exams.values()) if (e.userId.equals(userId) && !e.finished) last = e;
        return last;
    }

    Exam exam(String sessionId, ApiStandInServer.Req req) {
        Exam exam = exams.get(sessionId);
        if (exam == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return exam;
    }

    ApiStandInServer.Reply startExam(ApiStandInServer.Req req) {
        Account a = s.who(req, "userId");
        Examiner examiner = examiner(StartRoutes.number(req.get("examinerId")));
        Exam exam = "1".equals(req.get("continueFlag")) ? unfinished(a.userId) : null;
        JsonObject history = null;
        if (exam != null) {
            history = history(exam);
        } else {
            // a non-member pays the examiner's price in show-coins; too few and the exam does not start
            if (!a.member) {
                if (a.showCoins < examiner.price) throw new ApiStandInServer.Refusal("400004");
                a.showCoins -= examiner.price;
            }
            exam = new Exam();
            exam.sessionId = "exam-" + nextId++;
            exam.userId = a.userId;
            exam.examinerId = examiner.id;
            exams.put(exam.sessionId, exam);
        }
        int part2Topics = 0;
        for (Topic t : topics) if (t.part == PART2) part2Topics++;
        JsonObject data = obj("sessionId", exam.sessionId, "prefaceCount", count(PREFACE), "part1Count", count(PART1),
                "part2Count", Math.min(1, part2Topics), "part3Count", count(PART3), "showCoin", a.showCoins,
                "examiner", examinerJson(req, examiner(exam.examinerId), a.userId), "partPre", obj(
                        "part1Pre", guide(req, "Part 1", "Part 1: I will ask you " + count(PART1) + " questions about yourself."),
                        "part2Pre", guide(req, "Part 2", "Part 2: draw a topic, prepare for a minute, then talk about it."),
                        "part3Pre", guide(req, "Part 3", "Part 3: let us discuss " + count(PART3) + " more general questions."),
                        "thanks", guide(req, "Thank you", "Thank you, that is the end of the speaking test.")));
        if (history != null) data.add("history", history);
        return ok(data);
    }

    private JsonObject history(Exam exam) {
        int stage = exam.asked.containsKey(PART3) ? 3 : exam.asked.containsKey(PART2) ? 2 : exam.asked.containsKey(PART1) ? 1 : 0;
        return obj("stage", stage, "prefaceHistory", answered(exam, PREFACE), "part1History", answered(exam, PART1),
                "part2TopicId", exam.part2Topic, "part2History", answered(exam, PART2), "part3History", answered(exam, PART3));
    }

    private JsonObject guide(ApiStandInServer.Req req, String highlight, String content) {
        JsonArray highlights = new JsonArray();
        highlights.add(highlight);
        return obj("content", content, "highlights", highlights, "translated", content,
                "voiceUrl", voice(req, "guide-" + Integer.toHexString(content.hashCode())), "openTrans", true);
    }

    private int count(int part) {
        int n = 0;
        for (Question q : questions) if (q.part == part) n++;
        return n;
    }

    private int answered(Exam exam, int part) {
        int n = 0;
        for (Question q : exam.asked.getOrDefault(part, new ArrayList<>())) if (exam.answers.containsKey(q.id)) n++;
        return n;
    }

    Question askedQuestion(Exam exam, int id) {
        for (List<Question> list : exam.asked.values()) for (Question q : list) if (q.id == id) return q;
        return null;
    }

    /** Puts the part's questions (Part 2: the topic's) to the exam and lists them. */
    JsonArray ask(ApiStandInServer.Req req, Exam exam, int part, int topicId) {
        List<Question> list = new ArrayList<>();
        if (part == PART2) list.addAll(topic(topicId, PART2).questions.subList(0, Math.min(1, topic(topicId, PART2).questions.size())));
        else for (Question q : questions) if (q.part == part) list.add(q);
        exam.asked.put(part, list);
        JsonArray out = new JsonArray();
        for (Question q : list) out.add(questionJson(req, q, part == PART2 ? topic(topicId, PART2).title : ""));
        return out;
    }

    JsonObject questionJson(ApiStandInServer.Req req, Question q, String topicTitle) {
        return obj("questionId", q.id, "question", q.text, "questionTranslated", q.translated, "topicTitle", topicTitle,
                "questionVoiceUrl", voice(req, "question-" + q.id), "questionVoiceDuration", String.valueOf(seconds(q.text)),
                "answerVoiceLimit", ANSWER_LIMIT[q.part], "answerVoiceAlert", ANSWER_LIMIT[q.part] - 10, "openTrans", !q.translated.isEmpty());
    }

    /** The warm-up of an exam (part = the question's number, 1 first; an answer to the one before comes with it). */
    ApiStandInServer.Reply prefaceTalk(ApiStandInServer.Req req) {
        String answer = req.get("voiceUrl");
        int number = StartRoutes.number(req.get("part"));
        Exam exam = exams.get(req.get("sessionId"));
        Question next;
        if (exam != null) {
            List<Question> preface = new ArrayList<>();
            for (Question q : questions) if (q.part == PREFACE) preface.add(q);
            List<Question> asked = exam.asked.computeIfAbsent(PREFACE, k -> new ArrayList<>());
            if (!answer.isEmpty() && number >= 2 && number - 2 < preface.size()) exam.answers.put(preface.get(number - 2).id, answer);
            next = number >= 1 && number <= preface.size() ? preface.get(number - 1) : null;
            if (next != null && !asked.contains(next)) asked.add(next);
        } else {
            throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        }
        if (next == null) return ok(obj("endFlag", 1));
        JsonObject q = questionJson(req, next, "");
        q.addProperty("endFlag", 0);
        return ok(q);
    }

    Topic topic(int id, int part) {
        for (Topic t : topics) if (t.id == id && (part < 0 || t.part == part)) return t;
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }

    private JsonArray tags(int part) {
        Set<String> tags = new LinkedHashSet<>();
        for (Topic t : topics) if (t.part == part) tags.add(t.tag);
        JsonArray out = new JsonArray();
        for (String tag : tags) out.add(tag);
        return out;
    }

    /**
     * Scores the exam from the recordings submitted: an answer earns a point a second it lasts (as uploaded, up to
     * 9), an unanswered or unheard question none. Each sub-score is the mean over the questions of the parts it
     * rests on (fluency: Parts 2-3, pronunciation: warm-up and Part 1, grammar: Part 3, vocabulary: all), to the
     * nearest whole (the app reads whole numbers); the band is their mean to the nearest half.
     */
    JsonObject report(Exam exam) {
        int[][] subs = {{PART2, PART3}, {PREFACE, PART1}, {PART3}, {PREFACE, PART1, PART2, PART3}};
        String[] titles = {"Fluency", "Pronunciation", "Grammar", "Vocabulary"};
        JsonArray subScore = new JsonArray();
        float sum = 0;
        for (int i = 0; i < subs.length; i++) {
            float points = 0;
            int asked = 0;
            for (int part : subs[i])
                for (Question q : exam.asked.getOrDefault(part, new ArrayList<>())) {
                    asked++;
                    points += Math.min(9f, heard(exam.answers.get(q.id)));
                }
            int score = asked == 0 ? 0 : Math.round(points / asked);
            sum += score;
            subScore.add(obj("title", titles[i], "score", score));
        }
        float band = Math.round(sum / subs.length * 2) / 2f;
        JsonArray parts = new JsonArray();
        for (int part = PREFACE; part <= PART3; part++) {
            List<Question> asked = exam.asked.get(part);
            if (asked == null || asked.isEmpty()) continue;
            JsonArray list = new JsonArray();
            for (Question q : asked) {
                String answer = exam.answers.get(q.id);
                JsonArray detail = new JsonArray();
                // an unanswered question shows its blank message in the place of the one answer
                detail.add(obj("title", "Your answer", "content", answer == null ? "" : String.format("%.1f s", heard(answer)),
                        "voiceUrl", answer == null ? "" : answer, "voiceDuration", answer == null ? "" : String.valueOf(Math.round(heard(answer)))));
                list.add(obj("title", q.text, "detail", detail, "blankMsg", answer == null ? "Not answered" : ""));
            }
            parts.add(obj("title", PART_TITLES[part], "question", list));
        }
        return obj("ieltsScore", obj("score", String.valueOf(band), "subScore", subScore), "part", parts);
    }

    /** The user's practice chat of this session; its first answer begins it. */
    Practice answering(String sessionId, Account a) {
        if (!practices.containsKey(sessionId)) {
            Practice p = new Practice();
            p.userId = a.userId;
            practices.put(sessionId, p);
        }
        return practice(sessionId, a);
    }

    /** The user's practice chat of this session. */
    Practice practice(String sessionId, Account a) {
        Practice p = practices.get(sessionId);
        if (p == null || !a.userId.equals(p.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return p;
    }

    /**
     * Scores a practice answer as the exam's answers are: a point a second of the uploaded recording (up to 9) for
     * each sub-score, the band to the nearest half; the answer's text is what its samples are heard as.
     */
    JsonObject practiceReport(Question q, String address) {
        float seconds = heard(address);
        int points = Math.round(Math.min(9f, seconds));
        String band = String.valueOf(Math.round(Math.min(9f, seconds) * 2) / 2f);
        String said = heardText(address);
        String[] titles = {"Fluency", "Pronunciation", "Grammar", "Vocabulary"};
        JsonArray subScore = new JsonArray();
        JsonArray explain = new JsonArray();
        for (String title : titles) {
            subScore.add(obj("title", title, "score", points));
            explain.add(obj("title", String.valueOf(points), "content", title + ": " + String.format("%.1f s answered", seconds)));
        }
        JsonArray tips = new JsonArray();
        tips.add(obj("title", q.text, "content", said, "voiceUrl", address, "voiceDuration", String.valueOf(Math.round(seconds))));
        return obj("questionId", String.valueOf(q.id), "description", "Band " + band, "answer", said,
                "blankMsg", said.isEmpty() ? "Nothing was heard" : "", "completion", 1,
                "ieltsScore", obj("score", band, "subScore", subScore), "explain", explain, "tips", tips);
    }

    /** The text heard in the uploaded recording: the first printable run its samples carry (as /translateVoice hears it). */
    private String heardText(String address) {
        byte[] wav = s.servers().file(address.substring(address.indexOf(".example/") + 9));
        if (wav == null || wav.length <= 44) return "";
        for (String run : new String(wav, 44, wav.length - 44, StandardCharsets.ISO_8859_1).split("[^\\x20-\\x7e]+"))
            if (!run.trim().isEmpty()) return run.trim();
        return "";
    }

    /** Seconds of the WAV uploaded at this address (its data over the header's byte rate); 0 if none was. */
    private float heard(String address) {
        byte[] wav = address == null ? null : s.servers().file(address.substring(address.indexOf(".example/") + 9));
        if (wav == null || wav.length <= 44) return 0;
        int byteRate = (wav[28] & 0xff) | (wav[29] & 0xff) << 8 | (wav[30] & 0xff) << 16 | (wav[31] & 0xff) << 24;
        return byteRate <= 0 ? 0 : (wav.length - 44) / (float) byteRate;
    }
}
