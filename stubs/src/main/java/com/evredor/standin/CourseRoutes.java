// Stand-in for the app's own API servers and Youdao's online translation service: the Course tab's study tools
// (learnIndex.customizedPartnerTools), the dictionary (/capiv1/dict/*) and text translation, all answered from the
// words, sentences and tools a test has seeded here and from what the app sends.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.plain;

public final class CourseRoutes {

    /** Study tools in the TalkPartnerItem shape, in the order they were added. */
    final List<JsonObject> tools = new ArrayList<>();
    /** Dictionary entries: id, type ("word" or "sentence"), content, phonetic, word type, translation. */
    final List<String[]> entries = new ArrayList<>();
    /** Training scenes: category id, category name, scene id, sub-scene id, name, description, role id, role name. */
    final List<Object[]> training = new ArrayList<>();
    /** Extended exercises by sub-scene id: title, robot role, user role, then the target sentences. */
    final java.util.Map<Integer, String[]> exercises = new java.util.HashMap<>();
    /** The texts the translation service was asked for, in order. */
    public final List<String> translated = new ArrayList<>();
    /** Error reports on dictionary entries: the query values sent (id, repType, tags, desc, fromLang, toLang). */
    public final List<JsonObject> reports = new ArrayList<>();

    private CourseRoutes() {
    }

    // ---- calls for tests ----

    /** Adds a study tool: kind "translate", "dict" or any other (a free script partner). */
    public synchronized void addTool(String title, String kind) {
        tools.add(obj("id", tools.size() + 1, "title", title, "name", title, "transEquals", "translate".equals(kind),
                "dictEquals", "dict".equals(kind), "iconUrl", "", "coverUrl", "", "avatarUrl", "", "bodyImgUrl", ""));
    }

    /** Adds a dictionary word with its phonetic, word type and translation; returns its id. */
    public synchronized String addWord(String word, String phonetic, String wordType, String translation) {
        String id = "w" + (entries.size() + 1);
        entries.add(new String[]{id, "word", word, phonetic, wordType, translation});
        return id;
    }

    /** Adds a dictionary sentence with its translation; returns its id. */
    public synchronized String addSentence(String sentence, String translation) {
        String id = "s" + (entries.size() + 1);
        entries.add(new String[]{id, "sentence", sentence, "", "", translation});
        return id;
    }

    /** Adds a training scene in a category, with the role the user talks to. */
    public synchronized void addTrainingScene(String categoryId, String categoryName, int sceneId, int subSceneId,
                                              String name, String description, int roleId, String roleName) {
        training.add(new Object[]{categoryId, categoryName, sceneId, subSceneId, name, description, roleId, roleName});
    }

    /** Adds the extended exercise of a sub-scene: its title, the two roles and the sentences to say. */
    public synchronized void addExercise(int subSceneId, String title, String robotRole, String userRole, String... targets) {
        String[] exercise = new String[3 + targets.length];
        exercise[0] = title;
        exercise[1] = robotRole;
        exercise[2] = userRole;
        System.arraycopy(targets, 0, exercise, 3, targets.length);
        exercises.put(subSceneId, exercise);
    }

    // ---- routes ----

    static CourseRoutes register(ApiStandInServer s) {
        CourseRoutes c = new CourseRoutes();
        s.routes.put("/capiv1/dict/home", req -> {
            s.who(req, "user_id");
            JsonArray contents = new JsonArray();
            contents.add(obj("label", "Word", "key", "word"));
            contents.add(obj("label", "Sentence", "key", "sentence"));
            JsonArray courses = new JsonArray();
            for (String[] course : StartRoutes.COURSES) courses.add(obj("name", course[3], "code", course[2]));
            return plain(obj("data", obj("searchTypes", contents, "courses", courses)));
        });
        s.routes.put("/capiv1/dict/home/search/word", req -> c.page(req, "word", ""));
        s.routes.put("/capiv1/dict/home/search/sentence", req -> c.page(req, "sentence", ""));
        s.routes.put("/capiv1/dict/search", req -> c.page(req, "", StartRoutes.need(req, "searchInfo")));
        s.routes.put("/capiv1/dict/search/tips", req -> {
            String asked = StartRoutes.need(req, "searchInfo").toLowerCase(Locale.ROOT);
            JsonArray tips = new JsonArray();
            for (String[] e : c.entries)
                if (e[2].toLowerCase(Locale.ROOT).startsWith(asked)) tips.add(obj("content", e[2], "id", e[0], "type", e[1]));
            return plain(obj("data", obj("total", tips.size(), "tipList", tips)));
        });
        s.routes.put("/capiv1/dict/word/detail", req -> {
            String[] e = c.entry(StartRoutes.need(req, "id"));
            JsonArray sentences = new JsonArray();
            for (String[] other : c.entries)
                if (other[1].equals("sentence") && hasWord(other[2], e[2]))
                    sentences.add(obj("content", other[2], "fromCourseCode", "", "sound", ""));
            JsonArray none = new JsonArray();
            JsonObject detail = obj("id", e[0], "content", e[2], "images", none, "soundInfos", phonetics(e),
                    "tags", none, "contentTrs", translations(e), "synonyms", none, "homonyms", none,
                    "phrases", none, "moreLangs", none, "corpuses", none, "sentences", sentences);
            return plain(obj("data", detail));
        });
        s.routes.put("/capiv1/dict/sentence/detail", req -> {
            String[] e = c.entry(StartRoutes.need(req, "id"));
            JsonArray none = new JsonArray();
            return plain(obj("data", obj("content", e[2], "contentTr", e[5], "sound", "", "photo", "", "images", none,
                    "recordList", none, "labelList", none, "multiSentenceList", none)));
        });
        // A word tapped in a lesson's sentence: the seeded word entry of that spelling, or no data when there is none.
        s.routes.put("/capiv1/dict/word/scribble", req -> {
            s.who(req, "user_id");
            String word = StartRoutes.need(req, "word").replaceAll("[\\p{Punct}]", "");
            for (String[] e : c.entries)
                if (e[1].equals("word") && e[2].equalsIgnoreCase(word))
                    return plain(obj("data", obj("id", e[0], "content", e[2], "images", new JsonArray(),
                            "soundInfos", phonetics(e), "contentTrs", translations(e))));
            return plain(new JsonObject());
        });
        // An error report on an entry, named by its id or (from a lesson's word popup) by its text, which may be a
        // word the dictionary lacks; it is kept under the entry's id when there is one.
        s.routes.put("/capiv1/dict/report", req -> {
            s.who(req, "user_id");
            String id = StartRoutes.need(req, "id");
            for (String[] e : c.entries) if (e[2].equalsIgnoreCase(id)) id = e[0];
            JsonObject report = obj("id", id);
            for (String name : new String[]{"repType", "tags", "desc", "fromLang", "toLang"}) report.addProperty(name, req.get(name));
            synchronized (c) {
                c.reports.add(report);
            }
            return plain(new JsonObject());
        });
        // Training scenes of the asked category (the first category when none is asked), with every category.
        s.routes.put("/getTrainingScene", req -> {
            s.who(req, "user_id");
            String asked = req.get("category_id");
            if (asked.isEmpty() && !c.training.isEmpty()) asked = (String) c.training.get(0)[0];
            JsonArray categories = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            JsonArray scenes = new JsonArray();
            for (Object[] t : c.training) {
                if (seen.add((String) t[0]))
                    categories.add(obj("categoryId", t[0], "categoryName", t[1], "selected", t[0].equals(asked),
                            "checkStatus", t[0].equals(asked) ? 1 : 0));
                if (t[0].equals(asked)) scenes.add(c.scene(t));
            }
            return ApiStandInServer.ok(obj("categoryList", categories, "trainingSceneList", scenes));
        });
        // ApiManager.getExerciseInfo(lanCode, userId, roleId, subSceneId) sends them as user_id, token, type, current.
        s.routes.put("/getExerciseInfo", req -> {
            Account a = s.who(req, "token");
            String[] e = c.exercises.get(StartRoutes.number(req.get("current")));
            JsonObject data = obj("partnerInfo", StartRoutes.minePartner(a), "speechSupport", 1);
            if (e != null) {
                JsonArray targets = new JsonArray();
                for (int i = 3; i < e.length; i++) targets.add(obj("title", "Target " + (i - 2), "content", e[i], "contentTranslate", "", "type", 0));
                data.add("extendedExercise", obj("extendId", StartRoutes.number(req.get("current")), "title", e[0],
                        "robotRole", e[1], "userRole", e[2], "target", targets));
            }
            return ApiStandInServer.ok(data);
        });
        // The translation service (the Youdao stand-in's lookups): word by word from the seeded entries, either way.
        s.routes.put("/youdao/api", req -> {
            String text = StartRoutes.need(req, "q");
            c.translated.add(text);
            // Unlike the real service, which machine-translates any text, this answers only from
            // the seeded entries, word by word, and sends errorCode "302" when no word of the text
            // is known.
            String found = c.translate(text);
            if (found == null) return plain(obj("errorCode", "302", "query", text));
            JsonArray translation = new JsonArray();
            translation.add(found);
            return plain(obj("errorCode", "0", "query", text, "translation", translation, "speakUrl", "", "tSpeakUrl", ""));
        });
        // a chat line translated (FreeTalk, FreeScript, PartnerTalk), in the same way from the seeded entries
        s.routes.put("/textTranslation", req -> {
            StartRoutes.signedIn(s, req);
            String text = StartRoutes.need(req, "content");
            c.translated.add(text);
            String found = c.translate(text);
            if (found == null) return plain(obj("success", false, "message", "no translation"));
            return plain(obj("data", obj("content", text, "translated", found)));
        });
        // a word's example sentences (SentenceListActivity): a page of the seeded sentences that have the word
        s.routes.put("/capiv1/dict/word/sentence", req -> c.page(req, "sentence", StartRoutes.need(req, "word"), true));
        return c;
    }

    /** The text translated word by word from the seeded entries, either way; null when no word is known. */
    private synchronized String translate(String text) {
        StringBuilder out = new StringBuilder();
        boolean toChinese = true;
        boolean lastKnown = false;
        int known = 0;
        for (String token : text.trim().split("\\s+")) {
            String word = token.replaceAll("[\\p{Punct}，。！？]", "");
            String found = null;
            for (String[] e : entries) {
                if (e[2].equalsIgnoreCase(word)) found = e[5];
                else if (e[5].equals(word)) {
                    found = e[2];
                    toChinese = false;
                }
                if (found != null) break;
            }
            // Chinese words found side by side go together; any other pair keeps a space
            if (out.length() > 0 && !(toChinese && lastKnown && found != null)) out.append(' ');
            out.append(found == null ? word : found);
            lastKnown = found != null;
            if (found != null) known++;
        }
        return known == 0 ? null : out.toString();
    }

    /** A training scene in the SceneBeanV3 shape. */
    private JsonObject scene(Object[] t) {
        JsonObject role = obj("roleId", t[6], "roleName", t[7], "roleAvatar", "", "roleImage", "", "roleDesc", "",
                "roleHint", "", "gender", 2, "roleState", 1, "roleBodyImage", "");
        return obj("sceneId", t[2], "subSceneId", t[3], "sceneName", t[4], "description", t[5], "coverUrl", "",
                "sceneType", 1, "sceneStatus", 0, "basicCourse", true, "content", true, "role", role,
                "subSceneList", new JsonArray());
    }

    /** The title of the study tool with this id, or null. */
    synchronized String toolName(int id) {
        return id >= 1 && id <= tools.size() ? tools.get(id - 1).get("title").getAsString() : null;
    }

    /** Adds the seeded tools to a learn index answer. */
    synchronized JsonObject withTools(JsonObject learnIndex) {
        JsonArray list = new JsonArray();
        for (JsonObject tool : tools) list.add(tool);
        learnIndex.add("customizedPartnerTools", list);
        return learnIndex;
    }

    /** One page (offset, pageSize) of the entries of a type ("" for any) whose text or translation has the words. */
    private ApiStandInServer.Reply page(ApiStandInServer.Req req, String type, String words) {
        return page(req, type, words, false);
    }

    /** True when the text has the word as a whole word, in any case ("river" is not in "driver"). */
    static boolean hasWord(String text, String word) {
        return java.util.regex.Pattern.compile("(?<![\\p{L}\\p{N}])" + java.util.regex.Pattern.quote(word) + "(?![\\p{L}\\p{N}])",
                java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE).matcher(text).find();
    }

    /** As above; with whole set, only the entries whose text has the words as a whole word. */
    private ApiStandInServer.Reply page(ApiStandInServer.Req req, String type, String words, boolean whole) {
        int offset = Math.max(0, StartRoutes.number(req.get("offset")));
        int size = StartRoutes.number(req.get("pageSize"));
        String asked = words.toLowerCase(Locale.ROOT);
        List<String[]> found = new ArrayList<>();
        for (String[] e : entries)
            if ((type.isEmpty() || e[1].equals(type))
                    && (whole ? hasWord(e[2], words) : e[2].toLowerCase(Locale.ROOT).contains(asked) || e[5].contains(words))) found.add(e);
        JsonArray contents = new JsonArray();
        int end = size > 0 ? Math.min(found.size(), offset + size) : found.size();
        for (int i = offset; i < end; i++) {
            String[] e = found.get(i);
            // one row shape for the search (SearchItem) and home (WordItem, SentenceItem) lists
            contents.add(obj("id", e[0], "type", e[1], "content", e[2], "contentTr", e[5], "formatTranslation",
                    e[4].isEmpty() ? e[5] : e[4] + " " + e[5], "wordSoundInfos", phonetics(e), "soundInfos", phonetics(e),
                    "wordTrs", translations(e), "contentTrs", translations(e), "contentSound", "", "contentTrSound", "",
                    "sound", "", "fromCourseCode", ""));
        }
        return plain(obj("data", obj("offset", end, "contents", contents, "tipList", new JsonArray())));
    }

    private String[] entry(String id) {
        for (String[] e : entries) if (e[0].equals(id)) return e;
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }

    private static JsonArray phonetics(String[] e) {
        JsonArray list = new JsonArray();
        // the app shows the phonetic and its type side by side (DictionarySoundAdapter): "/ˈrɪvər/ US"
        if (!e[3].isEmpty()) list.add(obj("phonetic", "/" + e[3] + "/", "phoneticType", " US", "sound", "", "photo", ""));
        return list;
    }

    private static JsonArray translations(String[] e) {
        JsonArray list = new JsonArray();
        list.add(obj("wordType", e[4], "translation", e[5]));
        return list;
    }
}
