// Stand-in for the app's own API servers: the dialect topic's course chain (the dialects and scenes a person picks,
// a scene's sentences, the published course of recordings and its detail), kept in memory and seeded by the tests' calls.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.plain;

public final class DialectTopicRoutes {

    /** The dialects a person may record in. */
    private final List<String> langs = new ArrayList<>();
    /** Scenes (DialectModule shape) by module code. */
    private final Map<String, JsonObject> modules = new LinkedHashMap<>();
    /** Each scene's sentences (DialectCourseContent shape), by module code. */
    private final Map<String, JsonArray> sentences = new HashMap<>();
    /** The recordings of each published course (SoundRecord shape), by post id. */
    private final Map<String, JsonArray> records = new HashMap<>();

    private DialectTopicRoutes() {
    }

    static DialectTopicRoutes register(ApiStandInServer s) {
        DialectTopicRoutes d = new DialectTopicRoutes();
        s.routes.put("/feedv1/dialect/langs", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray list = new JsonArray();
            for (String l : d.langs) list.add(l);
            return plain(obj("langs", list));
        });
        s.routes.put("/feedv1/dialect/modules", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray list = new JsonArray();
            for (JsonObject m : d.modules.values()) list.add(m);
            return plain(obj("modules", list));
        });
        s.routes.put("/feedv1/dialect/content", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray content = d.sentences.get(req.get("module_code"));
            if (content == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            return plain(obj("content", content));
        });
        s.routes.put("/feedv1/dialect/pub_course", req -> {
            // a topic post of the sentences the person recorded, each recording uploaded first
            Account a = StartRoutes.signedIn(s, req);
            JsonArray sounds = JsonParser.parseString(req.get("sound_infos").isEmpty() ? "[]" : req.get("sound_infos")).getAsJsonArray();
            if (sounds.size() == 0 || req.get("topic_key").isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            JsonArray recorded = new JsonArray();
            JsonArray images = new JsonArray();
            for (JsonElement e : sounds) {
                JsonObject sound = e.getAsJsonObject();
                String key = sound.get("sound_url").getAsString();
                JsonObject sentence = d.sentence(sound.get("code").getAsString());
                if (sentence == null || !s.servers().files.containsKey(key)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                recorded.add(obj("image", sentence.get("image").getAsString(), "sentence", sentence.get("sentence").getAsString(),
                        "sentence_trans", sentence.get("sentence_trans").getAsString(), "record_sound", key,
                        "sound_time", sound.get("sound_time").getAsInt()));
                if (images.size() == 0 && !sentence.get("image").getAsString().isEmpty()) images.add(sentence.get("image").getAsString());
            }
            JsonObject post = obj("id", String.valueOf(s.nextPost++), "user_id", a.userId, "talkmate_id", a.userId,
                    "nickname", a.nickname, "photo", "", "content", req.get("content"), "created_time", System.currentTimeMillis(),
                    "image_urls", images, "sound_url", "", "sound_time", 0, "video_url", "", "type_info", "dialectCourse",
                    "is_shared", false, "share_comment", new JsonArray(), "comment_num", 0, "shared_num", 0, "reward_num", 0, "view_num", 0,
                    "topic_info", obj("topic_key", req.get("topic_key"), "topic_title", req.get("topic_title"), "topic_type", "dialect"));
            s.posts.add(post);
            d.records.put(post.get("id").getAsString(), recorded);
            a.usage.add("posted " + post.get("id").getAsString());
            return plain(obj("feedInfo", FeedRoutes.dynamic(post)));
        });
        s.routes.put("/feedv1/dialect/course_detail", req -> {
            StartRoutes.signedIn(s, req);
            JsonObject post = FeedRoutes.find(s, req.get("id"));
            JsonArray recorded = d.records.get(req.get("id"));
            if (recorded == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            post.addProperty("view_num", post.get("view_num").getAsInt() + 1);
            JsonObject dynamic = post.deepCopy();
            dynamic.add("recordSounds", recorded);
            return plain(obj("detail", obj("dynamic", dynamic, "rewards", new JsonArray())));
        });
        return d;
    }

    private JsonObject sentence(String code) {
        for (JsonArray list : sentences.values())
            for (JsonElement e : list) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        return null;
    }

    // ---- calls for tests ----

    /** Adds a dialect a person may pick. */
    public synchronized void addDialect(String name) {
        langs.add(name);
    }

    /** Adds a scene with its sentences (each "sentence|translation"); their codes are the scene's code and a number. */
    public synchronized void addScene(String code, String name, String description, String... lines) {
        modules.put(code, obj("module_code", code, "module_name", name, "des", description, "des_trans", description, "icon", ""));
        JsonArray list = new JsonArray();
        for (int i = 0; i < lines.length; i++) {
            String[] parts = lines[i].split("\\|");
            list.add(obj("code", code + "-" + (i + 1), "image", "", "sentence", parts[0], "sentence_trans", parts[parts.length - 1],
                    "sound", "", "sound_time", 0));
        }
        sentences.put(code, list);
    }

    /** The recordings of the published course (SoundRecord JSON), or null. */
    public synchronized String records(String postId) {
        JsonArray r = records.get(postId);
        return r == null ? null : r.toString();
    }
}
