// Stand-in for the app's own API servers: the language topics' course posts (scenes of a language, their sentences,
// a course post of the user's recordings of them, its detail), kept in memory and seeded by the tests' calls.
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

public final class LanTopicRoutes {

    /** Scenes (DialectModule shape) by language code. */
    private final Map<String, List<JsonObject>> modules = new LinkedHashMap<>();
    /** Sentences of each scene (DialectCourseContent shape) by module code. */
    private final Map<String, JsonArray> contents = new LinkedHashMap<>();
    /** The recordings of each course post (SoundRecord shape) by post id. */
    private final Map<String, JsonArray> records = new LinkedHashMap<>();

    private LanTopicRoutes() {
    }

    static LanTopicRoutes register(ApiStandInServer s) {
        LanTopicRoutes l = new LanTopicRoutes();
        s.routes.put("/feedv1/lang_topic/modules", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray list = new JsonArray();
            for (JsonObject m : l.modules.getOrDefault(req.get("lan_code"), new ArrayList<>())) list.add(m);
            return plain(obj("modules", list));
        });
        s.routes.put("/feedv1/lang_topic/content", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray content = l.contents.get(req.get("module_code"));
            if (content == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            return plain(obj("content", content));
        });
        s.routes.put("/feedv1/lang_topic/pub_course", req -> {
            // a course post: each recording (its sentence's code and the uploaded sound's key) joined to its sentence
            Account a = StartRoutes.signedIn(s, req);
            JsonArray recorded = new JsonArray();
            JsonArray images = new JsonArray();
            for (JsonElement e : new JsonParser().parse(req.get("sound_infos").isEmpty() ? "[]" : req.get("sound_infos")).getAsJsonArray()) {
                JsonObject info = e.getAsJsonObject();
                JsonObject sentence = l.sentence(info.get("code").getAsString());
                if (info.get("sound_url") == null || info.get("sound_url").getAsString().isEmpty())
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                recorded.add(obj("image", sentence.get("image").getAsString(), "sentence", sentence.get("sentence").getAsString(),
                        "sentence_trans", sentence.get("sentence_trans").getAsString(), "record_sound", info.get("sound_url").getAsString()));
                if (images.size() == 0) images.add(sentence.get("image").getAsString());
            }
            if (recorded.size() == 0 || req.get("topic_key").isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            JsonObject post = obj("id", String.valueOf(s.nextPost++), "user_id", a.userId, "talkmate_id", a.userId,
                    "nickname", a.nickname, "photo", "", "content", req.get("content"), "created_time", System.currentTimeMillis(),
                    "image_urls", images, "type_info", "langTopicCourse", "is_shared", false, "share_comment", new JsonArray(),
                    "comment_num", 0, "shared_num", 0, "reward_num", 0, "view_num", 0,
                    "topic_info", obj("topic_key", req.get("topic_key"), "topic_title", req.get("topic_title")));
            s.posts.add(post);
            l.records.put(post.get("id").getAsString(), recorded);
            a.usage.add("posted " + post.get("id").getAsString());
            return plain(obj("feedInfo", FeedRoutes.dynamic(post)));
        });
        s.routes.put("/feedv1/lang_topic/course_detail", req -> {
            StartRoutes.signedIn(s, req);
            JsonObject post = FeedRoutes.find(s, req.get("id"));
            post.addProperty("view_num", post.get("view_num").getAsInt() + 1);
            JsonObject dynamic = post.deepCopy();
            dynamic.add("recordSounds", l.records.getOrDefault(req.get("id"), new JsonArray()));
            return plain(obj("detail", obj("dynamic", dynamic, "rewards", new JsonArray())));
        });
        return l;
    }

    // ---- calls for tests ----

    /** Adds a scene of the language with its sentences, each given as "sentence|translation"; returns the scene's code. */
    public synchronized String addScene(String lanCode, String name, String... sentences) {
        String code = lanCode + "-M" + (contents.size() + 1);
        modules.computeIfAbsent(lanCode, k -> new ArrayList<>()).add(obj("module_name", name, "module_code", code,
                "des", name, "des_trans", name, "icon", ""));
        JsonArray content = new JsonArray();
        for (int i = 0; i < sentences.length; i++) {
            String[] parts = sentences[i].split("\\|", 2);
            content.add(obj("code", code + "-" + (i + 1), "image", "", "sentence", parts[0],
                    "sentence_trans", parts.length > 1 ? parts[1] : "", "sound", "", "sound_time", 0));
        }
        contents.put(code, content);
        return code;
    }

    /** The recordings of a course post (SoundRecord JSON: image, sentence, sentence_trans, record_sound), in order. */
    public synchronized List<String> records(String postId) {
        List<String> texts = new ArrayList<>();
        for (JsonElement r : records.getOrDefault(postId, new JsonArray())) texts.add(r.toString());
        return texts;
    }

    private JsonObject sentence(String code) {
        for (JsonArray content : contents.values())
            for (JsonElement c : content) if (c.getAsJsonObject().get("code").getAsString().equals(code)) return c.getAsJsonObject();
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }
}
