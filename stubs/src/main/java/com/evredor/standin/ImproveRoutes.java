// Stand-in for the app's own content and study servers behind the Improve tab: the course version file, the
// catalog of a course that a test seeds (levels, chapters, modules, parts) and its part contents, the unlock
// info built from the part results the app uploads (each pulled back for its result page), hearts, the review book's wrong and collected items,
// and the recordings learners register for lesson forms.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;

public final class ImproveRoutes {

    /** Chapters of the seeded level: the Improve tab splits a level into four units. */
    static final int CHAPTERS = 4;
    /** Parts of a chapter: the first is free to all, the second is for members. */
    static final int PARTS = 2;

    /** Seeded courses by code: the course's content uuid and type, its level catalog, and its parts' slides. */
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    /** ICOC banners of courses, by course code. */
    private final Map<String, JsonObject> banners = new LinkedHashMap<>();
    /** Slide catalogs of each part, by part uuid. */
    private final Map<String, JsonArray> parts = new LinkedHashMap<>();
    /** The slides a test gave a part by type (addSlide), by part uuid, until addCourse seeds the part again. */
    private final Map<String, JsonArray> typedParts = new LinkedHashMap<>();
    /** Part results each user uploaded, by user id, then part code. */
    private final Map<String, Map<String, JsonObject>> results = new LinkedHashMap<>();
    /** Items a user's lessons sent to the review book, by user id. */
    private final Map<String, List<JsonObject>> wrong = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> collected = new LinkedHashMap<>();
    /** The instruction each form type shows in a course's lessons, by course code, then form type. */
    private final Map<String, Map<String, String>> tips = new LinkedHashMap<>();
    /** Sound roles of each course, by course code: role, name, in the order they were added. */
    private final Map<String, List<String[]>> roles = new LinkedHashMap<>();
    /** Study settings each user chose, by user id, then course code: dictState ("open" or "close") and soundRole. */
    private final Map<String, Map<String, JsonObject>> settings = new LinkedHashMap<>();
    /** Error reports on lesson forms: the query values sent (uuid, tags, desc, imgUrl) and the reporter's userId. */
    public final List<JsonObject> reports = new ArrayList<>();
    /** Recordings registered for lesson forms, in order: the values sent (uuid, formCode, soundUrl, soundTime, score, xunFeiInfo) and the userId. */
    private final List<JsonObject> recordings = new ArrayList<>();
    private final ApiStandInServer s;

    private ImproveRoutes(ApiStandInServer s) {
        this.s = s;
    }

    static ImproveRoutes register(ApiStandInServer s) {
        ImproveRoutes r = new ImproveRoutes(s);
        s.routes.put("/course/content/versionUUID-type8-v2.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : r.courses.values())
                list.add(obj("courseCode", c.get("code").getAsString(), "contentUuid", c.get("uuid").getAsString()));
            return new ApiStandInServer.Reply(200, list.toString());
        });
        s.routes.put("/capiv1/content/catalog/v2", req -> {
            String uuid = StartRoutes.need(req, "content_uuid");
            String assets = "http://" + req.header("Host") + "/assets/";
            for (JsonObject c : r.courses.values())
                if (c.get("uuid").getAsString().equals(uuid)) return ok(obj("catalogs", c.get("levels"), "courseAssets", assets));
            if (!r.parts.containsKey(uuid)) throw new ApiStandInServer.Refusal("300001");
            return ok(obj("catalogs", r.parts.get(uuid), "courseAssets", assets));
        });
        s.routes.put("/capiv1/chapter/unlock/info", req -> {
            Account a = s.who(req, "token");
            Map<String, JsonArray> byChapter = new LinkedHashMap<>();
            for (JsonObject result : r.results(a.userId).values())
                byChapter.computeIfAbsent(result.get("chapter").getAsString(), k -> new JsonArray()).add(result);
            JsonArray infos = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byChapter.entrySet()) infos.add(obj("chapter", e.getKey(), "parts", e.getValue()));
            return ok(obj("currentChapterCode", a.chapter, "chapterUnlockInfos", infos));
        });
        s.routes.put("/capiv1/statistic/part/upload", req -> {
            Account a = s.who(req, "user_id");
            String part = StartRoutes.need(req, "partCode");
            String chapter = r.chapterOf(req.get("courseCode"), part);
            if (chapter == null) throw new ApiStandInServer.Refusal("300001");
            JsonObject info = JsonParser.parseString(StartRoutes.need(req, "finishInfos")).getAsJsonObject();
            r.results(a.userId).put(part, obj("partCode", part, "chapter", chapter,
                    "correctRate", StartRoutes.number(req.get("correctRate")), "finishInfos", info.toString(),
                    "records", req.get("records"), "seconds", req.get("seconds")));
            a.learnDays = Math.max(a.learnDays, 1);
            int coins = info.has("coins") ? info.get("coins").getAsInt() : 0;
            return ok(obj("learnDays", a.learnDays, "learnCoins", coins, "correctRate",
                    StartRoutes.number(req.get("correctRate")), "finishInfos", info));
        });
        // a finished part's result page, sent as (token, sns_type) = (user, part code): the result the user uploaded
        s.routes.put("/capiv1/statistic/part/pull", req -> {
            Account a = s.who(req, "token");
            JsonObject result = r.results(a.userId).get(StartRoutes.need(req, "sns_type"));
            if (result == null) throw new ApiStandInServer.Refusal("300001");
            JsonObject info = JsonParser.parseString(result.get("finishInfos").getAsString()).getAsJsonObject();
            return ok(obj("learnDays", a.learnDays, "learnCoins", info.has("coins") ? info.get("coins").getAsInt() : 0,
                    "correctRate", result.get("correctRate"), "finishInfos", info));
        });
        // a level's study tips, sent as (access_token, lid) = (user, level uuid): the instructions kept for its course's form types
        s.routes.put("/capiv1/course/info", req -> {
            s.who(req, "access_token");
            String level = StartRoutes.need(req, "lid");
            for (String code : r.courses.keySet())
                if (level.equals(code + "-level-1")) {
                    JsonArray tips = new JsonArray();
                    synchronized (r) {
                        for (Map.Entry<String, String> tip : r.tips.getOrDefault(code, new LinkedHashMap<>()).entrySet())
                            tips.add(obj("type", tip.getKey(), "title", obj("en", tip.getValue())));
                    }
                    return ok(obj("contentTips", tips, "studyMethods", new JsonArray(), "learnLevels", new JsonArray()));
                }
            throw new ApiStandInServer.Refusal("300001");
        });
        s.routes.put("/capiv1/review/v2/wrong", req -> r.keep(r.wrong, req));
        s.routes.put("/capiv1/review/v2/collect", req -> r.keep(r.collected, req));
        // The lesson's result page sends the forms answered wrong (wrongUUID: their codes, "<part>-S<slide>-F<form>"
        // by list order, comma-joined) with the part's level and chapter; each goes into the review book's wrong
        // list as its slide, that form the question.
        s.routes.put("/capiv1/review/wrong/upload", req -> {
            Account a = s.who(req, "user_id");
            String code = r.courseOfPart(StartRoutes.need(req, "partCode"));
            if (code == null) throw new ApiStandInServer.Refusal("300001");
            for (String formCode : StartRoutes.need(req, "wrongUUID").split(",")) {
                JsonObject[] found = r.formOf(code, formCode);
                if (found == null) throw new ApiStandInServer.Refusal("300001");
                String uuid = found[1].get("uuid").getAsString();
                if (s.review().ids(a.userId, "wrongContent").contains(uuid)) continue;
                JsonArray forms = new JsonArray();
                for (JsonElement e : found[0].getAsJsonArray("contents")) {
                    JsonObject f = e.getAsJsonObject();
                    forms.add(obj("uuid", f.get("uuid"), "type", f.get("type"), "sentence", f.get("sentence"),
                            "translation", f.get("sentence_trs"), "sound", f.get("sound"), "image", f.get("image"),
                            "options", f.get("options")));
                }
                s.review().add(a.userId, code, "wrongContent", obj("id", uuid, "content_uuid", uuid,
                        "content_parent_uuid", found[0].get("uuid"), "content_model", found[0].get("content_model"),
                        "content_type", "wrongContent", "level_uuid", req.get("levelUUID"),
                        "chapter_uuid", req.get("chapterUUID"), "contents", forms), System.currentTimeMillis());
            }
            return ok(null);
        });
        s.routes.put("/capiv1/review/v2/collect/cancel", req -> {
            Account a = s.who(req, "user_id");
            String uuid = req.params.containsKey("contentUUID") ? req.get("contentUUID") : req.get("uuid");
            r.collected(a.userId).removeIf(item -> item.get("contentUUID").getAsString().equals(uuid));
            return ok(null);
        });
        s.routes.put("/capiv1/review/v2/collect/records", req -> {
            Account a = s.who(req, "user_id");
            JsonArray collect = new JsonArray();
            for (JsonObject item : r.collected(a.userId)) collect.add(item.get("contentUUID"));
            JsonArray wrongs = new JsonArray();
            for (JsonObject item : r.wrong(a.userId)) wrongs.add(item.get("contentUUID"));
            return ok(obj("collectUUIDs", collect, "wrongUUIDs", wrongs));
        });
        // The lesson settings: the dictionary switch, the sound role and an error report on a form.
        s.routes.put("/capiv1/study/set/dict", req -> {
            Account a = s.who(req, "user_id");
            String code = StartRoutes.need(req, "courseCode");
            String state = StartRoutes.need(req, "dictState");
            if (!r.courses.containsKey(code) || !a.courses.contains(code) || !state.matches("open|close"))
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.settings(a.userId, code).addProperty("dictState", state);
            return ok(null);
        });
        // SoundRoleFragment sends the course code as role_url, the chosen role as role_name and the user id as time.
        s.routes.put("/uploadSoundRole", req -> {
            Account a = s.who(req, "time");
            String code = StartRoutes.need(req, "role_url");
            String role = StartRoutes.need(req, "role_name");
            boolean known = false;
            for (String[] x : r.roles.getOrDefault(code, new ArrayList<>())) known |= x[0].equals(role);
            if (!known || !a.courses.contains(code)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            r.settings(a.userId, code).addProperty("soundRole", role);
            return ok(null);
        });
        s.routes.put("/capiv1/content/report", req -> {
            Account a = s.who(req, "user_id");
            if (r.sentence(StartRoutes.need(req, "uuid")).isEmpty()) throw new ApiStandInServer.Refusal("300001");
            JsonObject report = obj("userId", a.userId);
            for (String name : new String[]{"uuid", "tags", "desc", "imgUrl"}) report.addProperty(name, req.get(name));
            synchronized (r) {
                r.reports.add(report);
            }
            return ok(null);
        });
        // a form's recording, uploaded first, registered with the score it got; the form lists the other learners' recordings of it
        s.routes.put("/capiv1/sound/upload", req -> {
            Account a = s.who(req, "user_id");
            String formCode = StartRoutes.need(req, "formCode");
            if (r.formOf(formCode) == null || !s.servers().files.containsKey(StartRoutes.need(req, "soundUrl")))
                throw new ApiStandInServer.Refusal("300001");
            r.addRecording(a.userId, formCode, req.get("soundUrl"), StartRoutes.number(req.get("soundTime")),
                    StartRoutes.number(req.get("score"))).addProperty("xunFeiInfo", req.get("xunFeiInfo"));
            return ok(null);
        });
        s.routes.put("/capiv1/sound/pull/form", req -> {
            Account a = s.who(req, "user_id");
            String formCode = StartRoutes.need(req, "formCode");
            JsonArray list = new JsonArray();
            for (JsonObject rec : r.recordings(formCode)) {
                if (rec.get("userId").getAsString().equals(a.userId)) continue;
                String url = rec.get("soundUrl").getAsString();
                list.add(obj("recordId", rec.get("recordId"), "formCode", formCode, "conUUID", rec.get("uuid"),
                        "soundUrl", url.startsWith("http") ? url : "https://uploads.example/" + url, "soundTime", rec.get("soundTime"),
                        "score", rec.get("score"), "userInfo", MessagesRoutes.people(s, java.util.Collections.singletonList(
                                rec.get("userId").getAsString())).get(0)));
            }
            return ok(list);
        });
        // the seeded course's type and banner go into the home answers that name it
        for (String path : new String[]{"/capiv1/study/index/v3", "/capiv1/user/course/sub/list/v5",
                "/capiv1/user/course/sub/list", "/capiv1/user/course/set/current/course"}) {
            ApiStandInServer.Route home = s.routes.get(path);
            s.routes.put(path, req -> {
                ApiStandInServer.Reply reply = home.answer(req);
                JsonElement body = JsonParser.parseString(reply.body);
                r.typed(body, req);
                return new ApiStandInServer.Reply(reply.status, body.toString());
            });
        }
        return r;
    }

    // ---- calls for tests ----

    /**
     * Seeds a course of type 0 ("improve") for the user: one level of {@link #CHAPTERS} chapters, each of one module
     * with {@link #PARTS} parts; each part has one slide of choice forms ("imgToSentence"), one per sentence given.
     * The user is subscribed to it and it becomes the current course.
     */
    public synchronized void addCourse(String userId, String code, String... sentences) {
        Account a = s.user(userId);
        String[] course = StartRoutes.course(code);
        if (a == null || course == null || sentences.length < 2) throw new IllegalArgumentException(code);
        JsonArray chapters = new JsonArray();
        for (int c = 1; c <= CHAPTERS; c++) {
            JsonArray partList = new JsonArray();
            for (int p = 1; p <= PARTS; p++) {
                String partUuid = code + "-part-" + c + "-" + p;
                JsonArray forms = new JsonArray();
                for (int f = 0; f < sentences.length; f++)
                    forms.add(obj("id", partUuid + "-f" + f, "uuid", partUuid + "-form-" + f, "code", "F" + f,
                            "type", "imgToSentence", "sentence", sentences[f], "sentence_trs", sentences[f],
                            "sound", "sound/" + f + ".mp3", "image", "", "list_order", f + 1));
                JsonArray slides = new JsonArray();
                slides.add(obj("uuid", partUuid + "-slide-1", "type", "content", "list_order", 1,
                        "content_model", "content_model_pro_sound", "contents", forms));
                parts.put(partUuid, slides);
                partList.add(catalog(partUuid, p, "Part " + p, new JsonArray()));
            }
            JsonArray modules = new JsonArray();
            modules.add(catalog(code + "-module-" + c, 1, "Core", partList));
            chapters.add(catalog(code + "-chapter-" + c, c, "Chapter " + c, modules));
        }
        JsonArray levels = new JsonArray();
        levels.add(catalog(code + "-level-1", 1, "Level 1", chapters));
        courses.put(code, obj("code", code, "uuid", code + "-content", "type", 0, "levels", levels));
        a.courseCode = code;
        a.lanCode = course[1];
        a.courses.add(code);
    }

    /**
     * Adds to a seeded part (its code as the app names it, "<course>-L1-C<n>-M1-P<n>") a slide of one of the server's
     * slide types, its forms made from the sentences given ("text" or "text=translation") with the fields the type's
     * form reads: listen_spelling and listenFor* slides are audition content (words_choice: a spelling's letters, or
     * the sentence first and the others after it), an intertranslation slide is one form pairing every sentence with
     * its translation (radar), the others are sound content whose options are a fillGap's word (the sentence's
     * longest, then the other sentences' longest) or a make* form's pieces in order (makeWord: letters, else words).
     * The first slide added to a part takes the place of the slide that addCourse gave it.
     */
    public synchronized void addSlide(String partCode, String type, String... sentences) {
        String code = courseOfPart(partCode);
        if (code == null || sentences.length == 0) throw new IllegalArgumentException(partCode);
        String[] cp = partCode.substring((code + "-L1-C").length()).split("-M1-P");
        String partUuid = code + "-part-" + cp[0] + "-" + cp[1];
        JsonArray slides = parts.get(partUuid) == typedParts.get(partUuid) ? parts.get(partUuid) : new JsonArray();
        parts.put(partUuid, slides);
        typedParts.put(partUuid, slides);
        int slide = slides.size() + 1;
        String model = type.equals("intertranslation") ? "content_model_intertranslation"
                : type.equals("listen_spelling") ? "content_model_listen_spelling"
                : type.startsWith("listenFor") ? "content_model_audition_choice" : "content_model_pro_sound";
        String[][] pairs = new String[sentences.length][];
        for (int f = 0; f < sentences.length; f++) pairs[f] = (sentences[f] + "=" + sentences[f]).split("=");
        JsonArray forms = new JsonArray();
        for (int f = 0; f < sentences.length; f++) {
            String id = partUuid + "-s" + slide + "-f" + f, text = pairs[f][0], translation = pairs[f][1];
            JsonArray options = new JsonArray();
            if (type.equals("listen_spelling") || type.equals("makeWord"))
                for (char ch : text.replace(" ", "").toCharArray()) options.add(String.valueOf(ch));
            else if (type.startsWith("make")) for (String word : text.split(" ")) options.add(word);
            for (int o = 0; o < sentences.length; o++) {
                int other = (f + o) % sentences.length;
                if (type.startsWith("listenFor")) options.add(pairs[other][0]);
                if (type.equals("fillGap")) options.add(longest(pairs[other][0]));
            }
            JsonObject form = obj("id", id, "uuid", id, "code", "F" + f, "list_order", f + 1, "sentence", text,
                    "sentence_trs", translation, "image", "", "sound", "sound/" + f + ".mp3");
            if (model.equals("content_model_pro_sound")) {
                form.addProperty("type", type);
                form.add("options", options);
            } else {
                form.addProperty("content_type", type);
                form.addProperty("sentence_audio", "sound/" + f + ".mp3");
                form.add("words_choice", options);
            }
            if (model.equals("content_model_intertranslation")) {
                JsonArray radar = new JsonArray();
                for (String[] pair : pairs) radar.add(obj("sentence", pair[0], "translation", pair[1]));
                forms.add(obj("id", id, "uuid", id, "type", type, "list_order", 1, "radar", radar, "sentence", text));
                break;
            }
            forms.add(form);
        }
        slides.add(obj("uuid", partUuid + "-slide-" + slide, "type", "content", "list_order", slide,
                "content_model", model, "contents", forms));
    }

    private static String longest(String sentence) {
        String word = "";
        for (String w : sentence.replaceAll("[^\\p{L}' ]", "").split(" ")) if (w.length() > word.length()) word = w;
        return word;
    }

    /** Stores a finished part's result for the user as the app uploads it: its right and wrong answers, coins and score type. */
    public synchronized void finishPart(String userId, String partCode, int right, int wrong, int coins) {
        String chapter = chapterOf(courseOfPart(partCode), partCode);
        if (chapter == null || right + wrong == 0) throw new IllegalArgumentException(partCode);
        JsonObject info = obj("totalAnswer", right + wrong, "rightAnswer", right, "wrongAnswer", wrong, "coins", coins,
                "scoreType", "speaking", "basicScore", 100);
        results(userId).put(partCode, obj("partCode", partCode, "chapter", chapter, "correctRate", right * 100 / (right + wrong),
                "finishInfos", info.toString(), "records", "", "seconds", "60"));
    }

    /** Adds a sound role (its key and shown name) that lessons of the course can speak in; the first is the default. */
    public synchronized void addSoundRole(String code, String role, String name) {
        roles.computeIfAbsent(code, k -> new ArrayList<>()).add(new String[]{role, name});
    }

    /**
     * Keeps a learner's recording of a lesson form (its code as the app names it, "<part code>-S<n>-F<n>") as the app
     * registers one: the recording's address (the upload's key), its seconds and its score; returns it.
     */
    public synchronized JsonObject addRecording(String userId, String formCode, String soundUrl, int seconds, int score) {
        JsonObject[] form = formOf(formCode);
        if (form == null || s.user(userId) == null) throw new IllegalArgumentException(formCode);
        JsonObject rec = obj("recordId", String.valueOf(recordings.size() + 1), "userId", userId, "uuid", form[1].get("uuid"),
                "formCode", formCode, "soundUrl", soundUrl, "soundTime", seconds, "score", score);
        recordings.add(rec);
        return rec;
    }

    /** The recordings kept for a lesson form, in the order registered (recordId, userId, uuid, formCode, soundUrl, soundTime, score, xunFeiInfo). */
    public synchronized List<JsonObject> recordings(String formCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : recordings) if (rec.get("formCode").getAsString().equals(formCode)) list.add(rec);
        return list;
    }

    /** The study settings the user chose for a course: dictState and soundRole, each once chosen. */
    public synchronized JsonObject settings(String userId, String code) {
        return settings.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(code, k -> new JsonObject());
    }

    /** Keeps the instruction that forms of a type ("imgToSentence", ...) show in the course's lessons. */
    public synchronized void addTip(String code, String formType, String instruction) {
        tips.computeIfAbsent(code, k -> new LinkedHashMap<>()).put(formType, instruction);
    }

    /** Sets the banner that the learn index of a course carries (image and page links). */
    public synchronized void setBanner(String code, String imageUrl, String pageUrl) {
        banners.put(code, obj("bannerImgUrl", imageUrl, "bannerH5Url", pageUrl, "recruitH5Url", pageUrl));
    }

    /** The part results the user uploaded, by part code (partCode, chapter, correctRate, finishInfos, records). */
    public synchronized Map<String, JsonObject> results(String userId) {
        return results.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /**
     * Items the user's lessons put in the review book as wrong: the query values sent (courseCode, levelUUID,
     * chapterUUID, contentType, contentModel, contentParentUUID, contentUUID) plus "sentence" and "time".
     */
    public synchronized List<JsonObject> wrong(String userId) {
        return wrong.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Items the user collected, in the same shape as {@link #wrong}. */
    public synchronized List<JsonObject> collected(String userId) {
        return collected.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    // ---- shapes ----

    private static JsonObject catalog(String uuid, int order, String title, JsonArray sub) {
        return obj("uuid", uuid, "id", uuid, "list_order", order, "type", "catalog", "title", obj("en", title),
                "desc", obj("en", title), "sub_catalogs", sub);
    }

    /** The chapter code the app gives the part with this code, as ContentCatalog numbers them. */
    private String chapterOf(String code, String partCode) {
        if (!courses.containsKey(code)) return null;
        for (int c = 1; c <= CHAPTERS; c++)
            for (int p = 1; p <= PARTS; p++)
                if (partCode.equals(code + "-L1-C" + c + "-M1-P" + p)) return code + "-L1-C" + c;
        return null;
    }

    private ApiStandInServer.Reply keep(Map<String, List<JsonObject>> book, ApiStandInServer.Req req) {
        Account a = s.who(req, "user_id");
        String uuid = StartRoutes.need(req, "contentUUID");
        JsonObject item = new JsonObject();
        for (String name : new String[]{"courseCode", "levelUUID", "chapterUUID", "contentType", "contentModel",
                "contentParentUUID", "contentUUID"}) item.addProperty(name, req.get(name));
        item.addProperty("sentence", sentence(uuid));
        item.addProperty("time", System.currentTimeMillis());
        List<JsonObject> items = book.computeIfAbsent(a.userId, k -> new ArrayList<>());
        items.removeIf(old -> old.get("contentUUID").getAsString().equals(uuid));
        items.add(item);
        return ok(null);
    }

    /** The seeded course that has a part with this code, or null. */
    private synchronized String courseOfPart(String partCode) {
        for (String code : courses.keySet()) if (chapterOf(code, partCode) != null) return code;
        return null;
    }

    /** The slide and form of a seeded course that the app codes so ("<part code>-S<n>-F<n>"), or null. */
    private synchronized JsonObject[] formOf(String code, String formCode) {
        for (int c = 1; c <= CHAPTERS; c++)
            for (int p = 1; p <= PARTS; p++) {
                String prefix = code + "-L1-C" + c + "-M1-P" + p + "-S";
                if (!formCode.startsWith(prefix) || !parts.containsKey(code + "-part-" + c + "-" + p)) continue;
                String[] orders = formCode.substring(prefix.length()).split("-F");
                for (JsonElement slide : parts.get(code + "-part-" + c + "-" + p))
                    if (orders.length == 2 && slide.getAsJsonObject().get("list_order").getAsString().equals(orders[0]))
                        for (JsonElement form : slide.getAsJsonObject().getAsJsonArray("contents"))
                            if (form.getAsJsonObject().get("list_order").getAsString().equals(orders[1]))
                                return new JsonObject[]{slide.getAsJsonObject(), form.getAsJsonObject()};
            }
        return null;
    }

    /** The slide and form of any seeded course that the app codes so, or null. */
    private synchronized JsonObject[] formOf(String formCode) {
        String code = courseOfPart(formCode.substring(0, Math.max(0, formCode.lastIndexOf("-S"))));
        return code == null ? null : formOf(code, formCode);
    }

    private String sentence(String formUuid) {
        for (JsonArray slides : parts.values())
            for (JsonElement slide : slides)
                for (JsonElement form : slide.getAsJsonObject().getAsJsonArray("contents"))
                    if (form.getAsJsonObject().get("uuid").getAsString().equals(formUuid))
                        return form.getAsJsonObject().get("sentence").getAsString();
        return "";
    }

    /**
     * Gives objects that name a seeded course its type, and a learn index of it the course's banner, its level (which
     * /capiv1/course/info is asked for), its dictionary (there when words are seeded) and sound roles, and the user's
     * choice of both.
     */
    private void typed(JsonElement e, ApiStandInServer.Req req) {
        if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) typed(item, req);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        JsonObject course = o.has("code") && o.get("code").isJsonPrimitive() ? courses.get(o.get("code").getAsString()) : null;
        if (course != null) {
            if (o.has("course_type")) o.add("course_type", course.get("type"));
            if (o.has("courseType")) o.add("courseType", course.get("type"));
        }
        JsonObject basic = o.has("courseBasicInfo") ? o.getAsJsonObject("courseBasicInfo") : null;
        if (basic != null && courses.containsKey(basic.get("code").getAsString())) {
            String code = basic.get("code").getAsString();
            o.add("icocBanner", banners.get(code));
            basic.addProperty("hasDict", !s.course().entries.isEmpty());
            basic.addProperty("levelCatUUID", code + "-level-1");
            JsonArray actors = new JsonArray();
            for (String[] x : roles.getOrDefault(code, new ArrayList<>()))
                actors.add(obj("role", x[0], "name", x[1], "sound", "", "photo", "", "desc", ""));
            basic.add("soundActors", actors);
            if (actors.size() > 0) basic.addProperty("defaultActor", roles.get(code).get(0)[0]);
            JsonObject chosen = settings(s.who(req, "user_id").userId, code);
            o.addProperty("dictState", chosen.has("dictState") ? chosen.get("dictState").getAsString() : "close");
            o.addProperty("soundRole", chosen.has("soundRole") ? chosen.get("soundRole").getAsString() : "");
        }
        for (Map.Entry<String, JsonElement> child : o.entrySet()) typed(child.getValue(), req);
    }
}
