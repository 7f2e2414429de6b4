// Stand-in for the app's own API servers: the poem topic's course chain (the dialects to read in, the topic language's
// scenes and their lines, the recorded course posted into the topic and its detail), kept in memory, seeded by the tests.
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
import static com.evredor.standin.ApiStandInServer.plain;

public final class PoemTopicRoutes {

    /** Dialect names one may read a poem in. */
    private final List<String> dialects = new ArrayList<>();
    /** Scenes (DialectModule shape) by language code. */
    private final Map<String, JsonArray> modules = new LinkedHashMap<>();
    /** Lines of each scene (DialectCourseContent shape) by module code. */
    private final Map<String, JsonArray> lines = new LinkedHashMap<>();

    static PoemTopicRoutes register(ApiStandInServer s) {
        PoemTopicRoutes p = new PoemTopicRoutes();
        s.routes.put("/feedv1/dialect/langs", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray langs = new JsonArray();
            for (String d : p.dialects) langs.add(d);
            return plain(obj("langs", langs));
        });
        s.routes.put("/feedv1/lang_topic/modules", req -> {
            StartRoutes.signedIn(s, req);
            return plain(obj("modules", p.modules.getOrDefault(req.get("lan_code"), new JsonArray())));
        });
        s.routes.put("/feedv1/lang_topic/content", req -> {
            StartRoutes.signedIn(s, req);
            return plain(obj("content", p.lines.getOrDefault(req.get("module_code"), new JsonArray())));
        });
        s.routes.put("/feedv1/lang_topic/pub_course", req -> {
            // a course post: each recorded line (uploaded first) with its sentence, in the scene's order
            Account a = StartRoutes.signedIn(s, req);
            Map<String, String> sounds = new LinkedHashMap<>();
            for (JsonElement e : JsonParser.parseString(req.get("sound_infos")).getAsJsonArray()) {
                JsonObject info = e.getAsJsonObject();
                String url = info.get("sound_url").getAsString();
                if (s.servers().file(url) == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                sounds.put(info.get("code").getAsString(), url);
            }
            JsonArray records = new JsonArray();
            JsonArray images = new JsonArray();
            for (JsonArray scene : p.lines.values())
                for (JsonElement e : scene) {
                    JsonObject line = e.getAsJsonObject();
                    String sound = sounds.get(line.get("code").getAsString());
                    if (sound == null) continue;
                    if (images.size() == 0) images.add(line.get("image").getAsString());
                    records.add(obj("image", line.get("image").getAsString(), "sentence", line.get("sentence").getAsString(),
                            "sentence_trans", line.get("sentence_trans").getAsString(), "record_sound", sound));
                }
            if (records.size() == 0 || req.get("topic_key").isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            JsonObject post = obj("id", String.valueOf(s.nextPost++), "user_id", a.userId, "talkmate_id", a.userId,
                    "nickname", a.nickname, "photo", "", "content", req.get("content"), "created_time", System.currentTimeMillis(),
                    "image_urls", images, "sound_url", "", "sound_time", 0, "video_url", "", "type_info", "langTopicCourse",
                    "recordSounds", records, "is_shared", false, "share_comment", new JsonArray(),
                    "comment_num", 0, "shared_num", 0, "reward_num", 0, "view_num", 0,
                    "topic_info", obj("topic_key", req.get("topic_key"), "topic_title", req.get("topic_title")));
            s.posts.add(post);
            return plain(obj("feedInfo", FeedRoutes.dynamic(post)));
        });
        s.routes.put("/feedv1/lang_topic/course_detail", req -> {
            StartRoutes.signedIn(s, req);
            JsonObject post = FeedRoutes.find(s, req.get("id"));
            post.addProperty("view_num", post.get("view_num").getAsInt() + 1);
            return plain(obj("detail", obj("dynamic", post, "rewards", new JsonArray())));
        });
        return p;
    }

    // ---- calls for tests ----

    /** Adds a dialect one may read a poem in. */
    public synchronized void addDialect(String name) {
        dialects.add(name);
    }

    /** Adds a scene of the language, with its lines to record (codes moduleCode-1, -2, ...). */
    public synchronized void addScene(String lanCode, String moduleCode, String name, String... sentences) {
        modules.computeIfAbsent(lanCode, k -> new JsonArray()).add(obj("module_name", name, "module_code", moduleCode,
                "des", name, "des_trans", name, "icon", ""));
        JsonArray content = new JsonArray();
        for (int i = 0; i < sentences.length; i++)
            content.add(obj("code", moduleCode + "-" + (i + 1), "image", "", "sentence", sentences[i], "sentence_trans", sentences[i],
                    "sound", "", "sound_time", 0));
        lines.put(moduleCode, content);
    }
}
