// Stand-in for the app's own API servers: the discovery pages behind the Talk tab (the mate home's banners, topics
// and video albums; topic pages, their posts, comments and forwards), kept in memory and seeded by the tests' calls.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.plain;

public final class DiscoverRoutes {

    private final ApiStandInServer s;
    /** Topics by key (FeedTopic shape). */
    private final Map<String, JsonObject> topics = new LinkedHashMap<>();
    /** Banners of the mate home (BannersDTO shape). */
    private final List<JsonObject> banners = new ArrayList<>();
    /** Video albums and videos by code (MateRecommendEntity ListDTO shape), in the order added. */
    private final Map<String, JsonObject> albums = new LinkedHashMap<>();
    /** Album codes each user has favourited, by user id. */
    private final Map<String, Set<String>> collected = new HashMap<>();
    /** Comments of each post (FeedComment shape), oldest first, by post id. */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private int nextComment = 1;
    /** Certificate enrolments (name, gender, age, phone, channel, address) by user id, then topic key. */
    private final Map<String, Map<String, JsonObject>> enrolments = new HashMap<>();
    private ContestRoutes contest;

    private DiscoverRoutes(ApiStandInServer s) {
        this.s = s;
    }

    static DiscoverRoutes register(ApiStandInServer s) {
        DiscoverRoutes d = new DiscoverRoutes(s);
        d.contest = ContestRoutes.register(s);
        // mate home
        s.routes.put("/capiv1/mate/index", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray topicList = new JsonArray();
            for (JsonObject t : d.topics.values()) topicList.add(d.topic(t));
            return plain(obj("data", obj("banners", list(d.banners), "topics", topicList,
                    "channels", new JsonArray(), "searchWords", new JsonArray())));
        });
        s.routes.put("/capiv1/mate/album/recommend", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray videos = new JsonArray();
            for (JsonObject a : d.albums.values()) if (a.get("content_info") != null) videos.add(a);
            return plain(obj("data", obj("list", videos)));
        });
        s.routes.put("/capiv1/mate/album/list", req -> {
            StartRoutes.signedIn(s, req);
            // a page: the albums updated before the given time, newest first
            long before = StartRoutes.number(req.get("updateTimeUnix")) > 0 ? Long.parseLong(req.get("updateTimeUnix")) : Long.MAX_VALUE;
            int size = Math.max(1, StartRoutes.number(req.get("pageSize")));
            List<JsonObject> all = new ArrayList<>(d.albums.values());
            JsonArray page = new JsonArray();
            for (int i = all.size() - 1; i >= 0 && page.size() < size; i--)
                if (all.get(i).get("update_time_unix").getAsLong() < before) page.add(all.get(i));
            return plain(obj("data", obj("list", page)));
        });
        s.routes.put("/capiv1/mate/album/search", req -> {
            // a page of the albums whose title or description holds the word, in the order added
            StartRoutes.signedIn(s, req);
            String word = req.get("searchWord").toLowerCase();
            int size = Math.max(1, StartRoutes.number(req.get("pageSize"))), n = Math.max(1, StartRoutes.number(req.get("pageNo")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : d.albums.values())
                if (a.get("title").getAsString().toLowerCase().contains(word) || a.get("description").getAsString().toLowerCase().contains(word)) found.add(a);
            JsonArray page = new JsonArray();
            for (int i = (n - 1) * size; i < n * size && i < found.size(); i++) page.add(found.get(i));
            return plain(obj("data", obj("list", page)));
        });
        s.routes.put("/capiv1/mate/album/content", req -> {
            StartRoutes.signedIn(s, req);
            return plain(obj("data", obj("contents", d.album(req.get("courseCode")).get("contents"))));
        });
        s.routes.put("/capiv1/mate/album/related", req -> {
            // albums of the same language
            StartRoutes.signedIn(s, req);
            JsonArray related = new JsonArray();
            for (JsonObject a : d.albums.values()) if (a.get("lan_code").getAsString().equals(req.get("lanCode"))) related.add(a);
            return plain(obj("data", obj("list", related)));
        });
        s.routes.put("/capiv1/mate/album/collect", req -> {
            Account a = s.who(req, "str_control_user_key");
            String code = d.album(req.get("albumid")).get("code").getAsString();
            Set<String> mine = d.collected.computeIfAbsent(a.userId, k -> new LinkedHashSet<>());
            if ("collection".equals(req.get("param1"))) mine.add(code);
            else mine.remove(code);
            return ApiStandInServer.ok(null);
        });
        s.routes.put("/disv1/homev2/play/count", req -> {
            StartRoutes.signedIn(s, req);
            JsonObject album = d.album(req.get("course_code"));
            album.addProperty("play_count", String.valueOf(Integer.parseInt(album.get("play_count").getAsString()) + 1));
            return plain(new JsonObject());
        });
        s.routes.put("/feedv1/cert/topic/enroll/state", req -> {
            Account a = StartRoutes.signedIn(s, req);
            d.findTopic(req.get("topic_key"));
            boolean enrolled = d.enrolments.getOrDefault(a.userId, new HashMap<>()).containsKey(req.get("topic_key"));
            return plain(obj("data", obj("enrolled", enrolled)));
        });
        s.routes.put("/feedv1/cert/topic/enroll", req -> {
            Account a = StartRoutes.signedIn(s, req);
            d.findTopic(req.get("topic_key"));
            if (req.get("name").isEmpty() || req.get("phonenumber").isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            JsonObject form = new JsonObject();
            for (String k : new String[]{"name", "gender", "age", "phonenumber", "channel", "address"}) form.addProperty(k, req.get(k));
            d.enrolments.computeIfAbsent(a.userId, k -> new LinkedHashMap<>()).put(req.get("topic_key"), form);
            return plain(new JsonObject());
        });
        // topics and their posts
        s.routes.put("/feedv1/topics/detail", req -> {
            StartRoutes.signedIn(s, req);
            return plain(obj("detail", d.topic(d.findTopic(req.get("topic_key")))));
        });
        s.routes.put("/feedv1/topics/v3/list", req -> {
            StartRoutes.signedIn(s, req);
            JsonArray list = new JsonArray();
            for (JsonObject t : d.topics.values())
                if (t.get("topic_title").getAsString().toLowerCase().contains(req.get("key_word").toLowerCase())) list.add(d.topic(t));
            return plain(obj("topicList", obj("topics", list, "page", -1)));
        });
        s.routes.put("/feedv1/topics/dynamics", req -> {
            StartRoutes.signedIn(s, req);
            String key = d.findTopic(req.get("topic_key")).get("topic_key").getAsString();
            List<JsonObject> inTopic = new ArrayList<>();
            for (JsonObject post : s.posts) if (key.equals(topicKey(post))) inTopic.add(0, post);
            // "hot": most viewed and commented first; "newest": newest first
            if ("hot".equals(req.get("sort")))
                inTopic.sort((a, b) -> Integer.compare(heat(b), heat(a)));
            int n = Math.max(1, StartRoutes.number(req.get("page")));
            JsonArray dynamics = new JsonArray();
            for (int i = (n - 1) * FeedRoutes.PAGE_SIZE; i < n * FeedRoutes.PAGE_SIZE && i < inTopic.size(); i++)
                dynamics.add(FeedRoutes.dynamic(inTopic.get(i)));
            return plain(obj("dynamicList", obj("dynamics", dynamics, "page", n * FeedRoutes.PAGE_SIZE < inTopic.size() ? n + 1 : -1)));
        });
        s.routes.put("/feedv1/comment/list", req -> {
            // each comment as the asking user sees it: whether they liked it, without who liked or reported it
            Account a = StartRoutes.signedIn(s, req);
            FeedRoutes.find(s, req.get("id"));
            List<JsonObject> all = d.comments.getOrDefault(req.get("id"), new ArrayList<>());
            int n = Math.max(1, StartRoutes.number(req.get("page")));
            JsonArray page = new JsonArray();
            for (int i = (n - 1) * FeedRoutes.PAGE_SIZE; i < n * FeedRoutes.PAGE_SIZE && i < all.size(); i++) {
                JsonObject shown = FeedRoutes.shown(all.get(i));
                shown.addProperty("has_reward", FeedRoutes.likers(all.get(i)).contains(new JsonPrimitive(a.userId)));
                page.add(shown);
            }
            return plain(obj("comments", page, "page", n * FeedRoutes.PAGE_SIZE < all.size() ? n + 1 : -1));
        });
        s.routes.put("/feedv1/comment/pub", req -> {
            // a comment on the post, or a reply to one of its comments (reply_comment_id, reply_user_id)
            Account a = StartRoutes.signedIn(s, req);
            JsonObject post = FeedRoutes.find(s, req.get("id"));
            if (req.get("comment").trim().isEmpty() && req.get("sound_url").isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            JsonObject replied = null;
            if (!req.get("reply_comment_id").isEmpty()) {
                for (JsonObject c : d.comments.getOrDefault(req.get("id"), new ArrayList<>()))
                    if (c.get("id").getAsString().equals(req.get("reply_comment_id"))) replied = c;
                if (replied == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            }
            JsonObject comment = d.addComment(post, a, req.get("comment"));
            comment.addProperty("sound_url", req.get("sound_url"));
            comment.addProperty("sound_time", StartRoutes.number(req.get("sound_time")));
            if (replied != null) {
                comment.addProperty("is_reply", true);
                comment.add("reply_comment", obj("nickname", replied.get("nickname").getAsString(),
                        "user_id", replied.get("user_id").getAsString(), "talkmate_id", replied.get("talkmate_id").getAsString()));
            }
            return plain(obj("comment", comment));
        });
        s.routes.put("/feedv1/comment/del", req -> {
            // only the comment's author may delete it
            Account a = StartRoutes.signedIn(s, req);
            JsonObject comment = d.findComment(req.get("id"));
            if (!a.userId.equals(comment.get("user_id").getAsString())) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_TOKEN);
            for (Map.Entry<String, List<JsonObject>> under : d.comments.entrySet()) {
                if (!under.getValue().remove(comment)) continue;
                JsonObject post = FeedRoutes.find(s, under.getKey());
                post.addProperty("comment_num", Math.max(0, post.get("comment_num").getAsInt() - 1));
            }
            return plain(new JsonObject());
        });
        s.routes.put("/feedv1/comment/report", req -> {
            Account a = StartRoutes.signedIn(s, req);
            JsonObject comment = d.findComment(req.get("id"));
            if (!comment.has("reports")) comment.add("reports", new JsonArray());
            comment.getAsJsonArray("reports").add(obj("user_id", a.userId, "reason", req.get("reason")));
            return plain(new JsonObject());
        });
        s.routes.put("/feedv1/comment/reward", req -> {
            // a like of another person's comment, sent as (id, to_user_id) = (comment, its author); once per user
            Account a = StartRoutes.signedIn(s, req);
            JsonObject comment = d.findComment(req.get("id"));
            if (a.userId.equals(comment.get("user_id").getAsString()) || !comment.get("user_id").getAsString().equals(req.get("to_user_id")))
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            FeedRoutes.like(comment, a.userId);
            return plain(new JsonObject());
        });
        s.routes.put("/feedv1/cert/list", req -> {
            // the certificate topics with the user's enrolment and posts in each; nobody is granted a certificate here
            Account a = StartRoutes.signedIn(s, req);
            JsonArray certs = new JsonArray();
            for (JsonObject t : d.topics.values()) {
                if (!"cert".equals(t.get("topic_type").getAsString())) continue;
                String key = t.get("topic_key").getAsString();
                boolean joined = false;
                for (JsonObject post : s.posts) joined |= key.equals(topicKey(post)) && a.userId.equals(post.get("user_id").getAsString());
                certs.add(obj("key", key, "tempTitle", t.get("topic_title").getAsString(), "tempDesc", t.get("description").getAsString(),
                        "hasCert", false, "hasEnrolled", d.enrolments.getOrDefault(a.userId, new HashMap<>()).containsKey(key), "hasJoined", joined));
            }
            JsonArray data = new JsonArray();
            if (certs.size() > 0) data.add(obj("certType", "cert", "certs", certs));
            return plain(obj("data", data));
        });
        s.routes.put("/feedv1/share/dynamic", req -> {
            // a forward: a new post of the forwarder that shows the original, with the chain of forward comments
            Account a = StartRoutes.signedIn(s, req);
            JsonObject shown = FeedRoutes.find(s, req.get("id"));
            JsonObject original = shown.get("is_shared").getAsBoolean() ? FeedRoutes.find(s, shown.get("share_pub_id").getAsString()) : shown;
            JsonObject post = original.deepCopy();
            JsonArray chain = shown.get("is_shared").getAsBoolean() ? shown.getAsJsonArray("share_comment").deepCopy() : new JsonArray();
            chain.add(obj("comment", req.get("comment"), "list_order", chain.size(), "user_id", a.userId, "nickname", a.nickname,
                    "talkmate_id", a.userId, "photo", ""));
            post.add("share_comment", chain);
            post.addProperty("id", String.valueOf(s.nextPost++));
            post.addProperty("created_time", System.currentTimeMillis());
            for (String k : new String[]{"user_id", "talkmate_id"}) post.addProperty(k, a.userId);
            post.addProperty("nickname", a.nickname);
            post.addProperty("is_shared", true);
            post.addProperty("share_pub_id", original.get("id").getAsString());
            for (String k : new String[]{"comment_num", "shared_num", "reward_num", "view_num"}) post.addProperty(k, 0);
            post.remove("topic_info");
            post.remove("liked_by");
            post.remove("reports");
            if (!req.get("topic_key").isEmpty())
                post.add("topic_info", obj("topic_key", req.get("topic_key"), "topic_title", req.get("topic_title")));
            original.addProperty("shared_num", original.get("shared_num").getAsInt() + 1);
            s.posts.add(post);
            a.usage.add("forwarded " + original.get("id").getAsString());
            return plain(obj("feedInfo", FeedRoutes.dynamic(post)));
        });
        return d;
    }

    // ---- calls for tests ----

    /** The speaking contest's sign-ups, teams, works and votes. */
    public ContestRoutes contest() {
        return contest;
    }

    /** Adds a topic of a type ("normal", "dialect", "poem", "cert", ...) to the mate home and the topic list. */
    public synchronized void addTopic(String key, String title, String type, String description) {
        topics.put(key, obj("topic_key", key, "topic_title", title, "topic_title_en", title, "topic_type", type,
                "description", description, "lan_code", "ENG", "cover_url", "", "banner_img_url", ""));
    }

    /** Adds a banner of the mate home that opens the topic. */
    public synchronized void addBanner(String topicKey) {
        JsonObject t = findTopic(topicKey);
        banners.add(obj("image_url", "", "type", "dialect", "name", t.get("topic_title").getAsString(),
                "jump_url", obj("topic_key", topicKey, "topic_type", t.get("topic_type").getAsString(), "lan_code", "ENG").toString()));
    }

    /** Adds a video album of episodes (its first shows on the mate home), free or for members only; returns its code. */
    public synchronized String addAlbum(String title, boolean membersOnly, String... episodes) {
        String code = "MATE" + (albums.size() + 1);
        JsonArray contents = new JsonArray();
        for (int i = 0; i < episodes.length; i++)
            contents.add(obj("uuid", code + "-" + (i + 1), "title", episodes[i], "description", episodes[i], "cover_url", "",
                    "media_url", "http://127.0.0.1/mate/" + code + "-" + (i + 1) + ".mp4", "media_time", 60));
        JsonObject first = contents.get(0).getAsJsonObject();
        albums.put(code, obj("is_album", true, "code", code, "title", title, "cover", "", "description", title,
                "course_type", 2, "lan_code", "ENG", "play_count", "0", "money_type", "CNY",
                "money", membersOnly ? 30 : 0, "money_discount", membersOnly ? 30 : 0, "is_free_for_member", membersOnly,
                "update_time_unix", System.currentTimeMillis() + albums.size(),
                "author", obj("nickname", "Talk mate", "photo", "", "album_num", "1"), "contents", contents,
                "content_info", obj("media_time", 60, "media_url", first.get("media_url").getAsString(),
                        "cover_url", "", "uuid", first.get("uuid").getAsString(), "course_code", code)));
        return code;
    }

    /** How often the album's episodes have been played. */
    public synchronized int playCount(String code) {
        return Integer.parseInt(albums.get(code).get("play_count").getAsString());
    }

    /** The codes of the albums the user has favourited. */
    public synchronized Set<String> collected(String userId) {
        return new LinkedHashSet<>(collected.getOrDefault(userId, new LinkedHashSet<>()));
    }

    /** The user's enrolment form for the certificate topic (JSON), or null. */
    public synchronized String enrolment(String userId, String topicKey) {
        JsonObject form = enrolments.getOrDefault(userId, new HashMap<>()).get(topicKey);
        return form == null ? null : form.toString();
    }

    /** Adds a comment of the user (a seed of another person's answer) under the post. */
    public synchronized void addComment(String postId, String userId, String text) {
        addComment(FeedRoutes.find(s, postId), s.user(userId), text);
    }

    /** Adds a like of the user (a seed of another person's like) to the post. */
    public synchronized void addLike(String postId, String userId) {
        FeedRoutes.like(FeedRoutes.find(s, postId), userId);
    }

    /** The comments under the post (FeedComment JSON), oldest first. */
    public synchronized List<String> comments(String postId) {
        List<String> texts = new ArrayList<>();
        for (JsonObject c : comments.getOrDefault(postId, new ArrayList<>())) texts.add(c.toString());
        return texts;
    }

    // ---- state used by the routes ----

    private JsonObject addComment(JsonObject post, Account a, String text) {
        JsonObject comment = obj("id", String.valueOf(nextComment++), "user_id", a.userId, "talkmate_id", a.userId,
                "nickname", a.nickname, "photo", "", "comment", text, "sound_url", "", "sound_time", 0,
                "created_time", (int) (System.currentTimeMillis() / 1000), "is_reply", false, "reward_num", 0);
        comments.computeIfAbsent(post.get("id").getAsString(), k -> new ArrayList<>()).add(comment);
        post.addProperty("comment_num", post.get("comment_num").getAsInt() + 1);
        return comment;
    }

    private JsonObject findComment(String id) {
        for (List<JsonObject> under : comments.values())
            for (JsonObject c : under) if (c.get("id").getAsString().equals(id)) return c;
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }

    private JsonObject album(String code) {
        JsonObject a = albums.get(code);
        if (a == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return a;
    }

    private JsonObject findTopic(String key) {
        JsonObject t = topics.get(key);
        if (t == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return t;
    }

    /** The topic with its count of posts. */
    private JsonObject topic(JsonObject t) {
        JsonObject copy = t.deepCopy();
        int n = 0;
        for (JsonObject post : s.posts) if (t.get("topic_key").getAsString().equals(topicKey(post))) n++;
        copy.addProperty("pub_num", n);
        return copy;
    }

    private static String topicKey(JsonObject post) {
        JsonElement info = post.get("topic_info");
        return info == null ? null : info.getAsJsonObject().get("topic_key").getAsString();
    }

    private static int heat(JsonObject post) {
        return post.get("view_num").getAsInt() + 2 * post.get("comment_num").getAsInt() + 3 * post.get("shared_num").getAsInt();
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
