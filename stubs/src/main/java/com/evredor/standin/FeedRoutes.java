// Stand-in for the app's own API servers: the feed (publish, list, detail, like, report, share count and delete of
// posts), kept in memory.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.plain;

final class FeedRoutes {

    /** Posts on one page of the feed. */
    static final int PAGE_SIZE = 10;

    private FeedRoutes() {
    }

    static void register(ApiStandInServer s) {
        s.routes.put("/feedv1/dynamic/pub", req -> {
            Account a = StartRoutes.signedIn(s, req);
            List<String> images = req.lists.get("image_urls[]");
            JsonArray imageUrls = new JsonArray();
            if (images != null) for (String url : images) if (!url.isEmpty()) imageUrls.add(url);
            if (req.get("content").trim().isEmpty() && imageUrls.size() == 0 && req.get("sound_url").isEmpty()
                    && req.get("video_url").isEmpty()) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            JsonObject post = obj("id", String.valueOf(s.nextPost++), "user_id", a.userId, "talkmate_id", a.userId,
                    "nickname", a.nickname, "photo", "", "content", req.get("content"), "created_time", System.currentTimeMillis(),
                    "image_urls", imageUrls, "sound_url", req.get("sound_url"), "sound_time", StartRoutes.number(req.get("sound_time")),
                    "video_url", req.get("video_url"), "type_info", !req.get("video_url").isEmpty() ? "video"
                            : !req.get("sound_url").isEmpty() ? "sound" : imageUrls.size() > 0 ? "image" : "text",
                    "is_shared", false, "share_comment", new JsonArray(), "comment_num", 0, "shared_num", 0, "reward_num", 0, "view_num", 0);
            if (!req.get("topic_key").isEmpty())
                post.add("topic_info", obj("topic_key", req.get("topic_key"), "topic_title", req.get("topic_title")));
            s.posts.add(post);
            a.usage.add("posted " + post.get("id").getAsString());
            return plain(obj("feedInfo", dynamic(post)));
        });
        s.routes.put("/feedv1/dynamic/v5/index", req -> page(s, req, 1));
        s.routes.put("/feedv1/dynamic/v5/list", req -> page(s, req, Math.max(1, StartRoutes.number(req.get("page")))));
        s.routes.put("/feedv1/dynamic/detail", req -> {
            Account a = StartRoutes.signedIn(s, req);
            JsonObject post = find(s, req.get("id"));
            post.addProperty("view_num", post.get("view_num").getAsInt() + 1);
            // the post as the viewer sees it, with who liked it
            JsonObject shown = shown(post);
            JsonArray rewards = new JsonArray();
            for (JsonElement by : likers(post)) {
                Account liker = s.user(by.getAsString());
                if (liker == null) continue;
                rewards.add(obj("user_id", liker.userId, "nickname", liker.nickname, "photo", ""));
                if (liker.userId.equals(a.userId)) shown.addProperty("has_rewarded", true);
            }
            return plain(obj("detail", obj("dynamic", shown, "rewards", rewards)));
        });
        s.routes.put("/feedv1/dynamic/reward", req -> {
            // a like: sent as (id, to_user_id) = (post, its author); once per user
            Account a = StartRoutes.signedIn(s, req);
            like(find(s, req.get("id")), a.userId);
            return plain(new JsonObject());
        });
        s.routes.put("/feedv1/dynamic/reward_detail", req -> {
            // the author's prize: a coin for each like by someone else, less what was collected
            StartRoutes.signedIn(s, req);
            return plain(obj("reward_coins", owed(find(s, req.get("dynamic_id")))));
        });
        s.routes.put("/feedv1/dynamic/reward_receive", req -> {
            // the author collects what the post's likes have earned into the account's coins, once
            Account a = StartRoutes.signedIn(s, req);
            JsonObject post = find(s, req.get("dynamic_id"));
            int coins = owed(post);
            if (!a.userId.equals(post.get("user_id").getAsString()) || coins <= 0)
                throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            post.addProperty("collected", post.has("collected") ? post.get("collected").getAsInt() + coins : coins);
            a.coins += coins;
            return plain(obj("reward_coins", coins));
        });
        s.routes.put("/feedv1/dynamic/report", req -> {
            Account a = StartRoutes.signedIn(s, req);
            JsonObject post = find(s, req.get("id"));
            if (!post.has("reports")) post.add("reports", new JsonArray());
            post.getAsJsonArray("reports").add(obj("user_id", a.userId, "report", req.get("report")));
            return plain(new JsonObject());
        });
        s.routes.put("/feedv1/dynamic/inc_share_num", req -> {
            // shared to another app
            StartRoutes.signedIn(s, req);
            JsonObject post = find(s, req.get("id"));
            post.addProperty("shared_num", post.get("shared_num").getAsInt() + 1);
            return plain(new JsonObject());
        });
        s.routes.put("/feedv1/dynamic/del", req -> {
            Account a = StartRoutes.signedIn(s, req);
            JsonObject post = find(s, req.get("id"));
            // Only the author may delete a post.
            if (!a.userId.equals(post.get("user_id").getAsString())) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_TOKEN);
            s.posts.remove(post);
            return plain(new JsonObject());
        });
    }

    /** Page n (from 1) of the feed, newest first, in the Feeds shape. */
    static ApiStandInServer.Reply page(ApiStandInServer s, ApiStandInServer.Req req, int n) {
        StartRoutes.signedIn(s, req);
        JsonArray dynamics = new JsonArray();
        int size = s.posts.size();
        for (int i = (n - 1) * PAGE_SIZE; i < n * PAGE_SIZE && i < size; i++) dynamics.add(dynamic(s.posts.get(size - 1 - i)));
        return plain(obj("dynamicList", obj("dynamics", dynamics, "page", n), "partners", new JsonArray(),
                "bannerTopics", new JsonArray(), "bannerTopicsSmall", new JsonArray()));
    }

    static JsonObject dynamic(JsonObject post) {
        return obj("info", shown(post), "comments", new JsonArray(), "topics", new JsonArray());
    }

    /** The post without the stand-in's own records (who liked it, its reports, the coins collected). */
    static JsonObject shown(JsonObject post) {
        JsonObject copy = post.deepCopy();
        copy.remove("liked_by");
        copy.remove("reports");
        copy.remove("collected");
        return copy;
    }

    /** The coins the post's author may still collect: one for each like by someone else, less those collected. */
    static int owed(JsonObject post) {
        int coins = 0;
        for (JsonElement by : likers(post)) if (!by.getAsString().equals(post.get("user_id").getAsString())) coins++;
        return coins - (post.has("collected") ? post.get("collected").getAsInt() : 0);
    }

    /** The user likes the post, once. */
    static void like(JsonObject post, String userId) {
        JsonArray by = likers(post);
        if (!by.contains(new JsonPrimitive(userId))) {
            by.add(userId);
            post.addProperty("reward_num", post.get("reward_num").getAsInt() + 1);
        }
    }

    /** The ids of the users who liked the post. */
    static JsonArray likers(JsonObject post) {
        if (!post.has("liked_by")) post.add("liked_by", new JsonArray());
        return post.getAsJsonArray("liked_by");
    }

    static JsonObject find(ApiStandInServer s, String id) {
        for (JsonObject post : s.posts) if (post.get("id").getAsString().equals(id)) return post;
        throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
    }
}
