// Stand-in for the app's own API servers: the Course tab's companion scenes (/getCourseScene, /getNextScene), stories
// (/getStoryScene), practice scenes with their snippets (/getSceneList, /getBrainwashAndFollowList) and their
// role-play chat (/createStudyChat, /getStudyChatContent, /speechSynthesis, /submitScriptTextScore), answered from the
// scenes and script lines a test has seeded here and from the turns the app submitted.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;
import static com.evredor.standin.ApiStandInServer.plain;

public final class RolePlayRoutes {

    /** Companion scenes in the order added: scene id, sub-scene id, name, role id, role name, role hint (each role
     *  drawn with a blank 3:1 image). */
    final List<Object[]> scenes = new ArrayList<>();
    /** Script lines by sub-scene id: role (1 the partner, 2 the user), content, translation. */
    final Map<Integer, List<String[]>> lines = new HashMap<>();
    /** Stories' sub-scenes in the order added: story id, story name, sub-scene id, name, role id, role name, role hint. */
    final List<Object[]> stories = new ArrayList<>();
    /** Practice snippets in the order added: scene id, scene name, scene description, snippet id, name, description,
     *  role id, role name, role hint. */
    final List<Object[]> snippets = new ArrayList<>();
    /** Chat sessions by id: user id, sub-scene id, role id. */
    final Map<String, String[]> sessions = new HashMap<>();
    /** The turns submitted, by session id, as the app sent them. */
    public final Map<String, List<JsonObject>> submitted = new HashMap<>();
    /** The texts spoken for the app, in order. */
    public final List<String> spoken = new ArrayList<>();

    private RolePlayRoutes() {
    }

    // ---- calls for tests ----

    /** Adds a companion scene with its one sub-scene and role. */
    public synchronized void addScene(int sceneId, int subSceneId, String name, int roleId, String roleName, String roleHint) {
        scenes.add(new Object[]{sceneId, subSceneId, name, roleId, roleName, roleHint});
    }

    /** Adds a script line to a sub-scene: role 1 is the partner's, role 2 the user's. */
    public synchronized void addLine(int subSceneId, int role, String content, String translated) {
        lines.computeIfAbsent(subSceneId, k -> new ArrayList<>()).add(new String[]{String.valueOf(role), content, translated});
    }

    /** Adds a sub-scene with its role to a story (a story's sub-scenes share its id). */
    public synchronized void addStory(int storyId, String storyName, int subSceneId, String name, int roleId, String roleName, String roleHint) {
        stories.add(new Object[]{storyId, storyName, subSceneId, name, roleId, roleName, roleHint});
    }

    /** Adds a snippet with its role to a practice scene (a scene's snippets share its id). */
    public synchronized void addSnippet(int sceneId, String sceneName, String sceneDescription, int snippetId, String name,
                                        String description, int roleId, String roleName, String roleHint) {
        snippets.add(new Object[]{sceneId, sceneName, sceneDescription, snippetId, name, description, roleId, roleName, roleHint});
    }

    // ---- routes ----

    static RolePlayRoutes register(ApiStandInServer s) {
        RolePlayRoutes r = new RolePlayRoutes();
        s.routes.put("/getCourseScene", req -> {
            s.who(req, "user_id");
            JsonArray list = new JsonArray();
            synchronized (r) {
                for (Object[] c : r.scenes) {
                    JsonObject role = obj("roleId", c[3], "roleName", c[4], "roleHint", c[5], "roleAvatar", "",
                            "roleImage", "", "imageWidth", 600, "imageHeight", 200, "roleDesc", "", "gender", 2, "roleState", 1, "roleBodyImage", "");
                    list.add(obj("sceneId", c[0], "subSceneId", c[1], "sceneName", c[2], "description", "", "coverUrl", "",
                            "sceneType", 1, "sceneStatus", 0, "role", role));
                }
            }
            return ok(list);
        });
        s.routes.put("/createStudyChat", req -> {
            Account a = s.who(req, "userId");
            synchronized (r) {
                String id = a.userId + "-" + req.get("sceneId") + "-" + req.get("roleId");
                r.sessions.put(id, new String[]{a.userId, req.get("sceneId"), req.get("roleId")});
                JsonArray records = new JsonArray();
                for (JsonObject turn : r.submitted.getOrDefault(id, new ArrayList<>())) records.add(turn);
                return plain(obj("data", obj("sessionId", id, "showCoinNum", a.coins, "recordList", records)));
            }
        });
        // ApiManager.getStudyChatContent(sessionId, userId, index) sends them as ckey, target_role_id, type.
        s.routes.put("/getStudyChatContent", req -> {
            synchronized (r) {
                String[] session = r.sessions.get(req.get("ckey"));
                if (session == null) return plain(obj("success", false, "message", "no such chat"));
                List<String[]> script = r.lines.getOrDefault(Integer.parseInt(session[1]), new ArrayList<>());
                int index = StartRoutes.number(req.get("type"));
                if (index < 1 || index > script.size()) return plain(obj("success", false, "message", "no such line"));
                String[] line = script.get(index - 1);
                return plain(obj("data", obj("sessionId", req.get("ckey"), "role", Integer.parseInt(line[0]),
                        "roleId", Integer.parseInt(session[2]), "content", line[1], "translated", line[2], "sequence", index,
                        "endFlag", index == script.size() ? 1 : 0, "voiceUrl", "", "showCoinNum", s.user(session[0]).coins)));
            }
        });
        s.routes.put("/speechSynthesis", req -> {
            s.who(req, "userId");
            String text = StartRoutes.need(req, "content");
            synchronized (r) {
                r.spoken.add(text);
                return plain(obj("data", obj("content", text, "voiceUrl", "http://127.0.0.1/voice/" + r.spoken.size() + ".mp3")));
            }
        });
        // A scored turn is kept and costs a coin, as each AI turn does.
        s.routes.put("/submitScriptTextScore", req -> {
            Account a = s.who(req, "userId");
            synchronized (r) {
                if (!r.sessions.containsKey(req.get("sessionId"))) return plain(obj("success", false, "message", "no such chat"));
                JsonObject turn = obj("sessionId", req.get("sessionId"), "sequence", StartRoutes.number(req.get("sequence")),
                        "role", StartRoutes.number(req.get("role")), "content", req.get("content"), "translated", req.get("translated"),
                        "voiceText", req.get("voiceText"), "voiceUrl", req.get("voiceUrl"), "score", StartRoutes.number(req.get("score")),
                        "endFlag", StartRoutes.number(req.get("endFlag")));
                r.submitted.computeIfAbsent(req.get("sessionId"), k -> new ArrayList<>()).add(turn);
                if (a.coins > 0) a.coins--;
                JsonObject data = turn.deepCopy();
                data.addProperty("showCoinNum", a.coins);
                return plain(obj("data", data));
            }
        });
        // ApiManager.getNextScene(lanCode, levelId, sceneId, userId) sends them as scene_id, ids, page_size, type:
        // the scene after the one asked, with its sub-scene and role.
        s.routes.put("/getNextScene", req -> {
            s.who(req, "type");
            int asked = StartRoutes.number(req.get("page_size"));
            JsonArray list = new JsonArray();
            synchronized (r) {
                for (int i = 0; i + 1 < r.scenes.size(); i++) {
                    if (!r.scenes.get(i)[0].equals(asked)) continue;
                    Object[] c = r.scenes.get(i + 1);
                    JsonArray roles = new JsonArray();
                    roles.add(obj("id", c[3], "roleName", c[4], "roleHint", c[5], "roleAvatar", "", "roleImage", "", "imageWidth", 600,
                            "imageHeight", 200, "roleDesc", "", "gender", 2, "roleState", 1, "roleBodyImage", ""));
                    JsonArray subScenes = new JsonArray();
                    subScenes.add(obj("id", c[1], "sceneName", c[2], "description", "", "coverUrl", "", "sceneType", 1,
                            "sceneRoleInfo", roles));
                    list.add(obj("id", c[0], "sceneName", c[2], "secondaryList", subScenes));
                    break;
                }
            }
            return ok(list);
        });
        // ApiManager.getStoryScene(userId, levelName, lanCode) sends them as user_id, token, spots: each story with its sub-scenes.
        s.routes.put("/getStoryScene", req -> {
            s.who(req, "user_id");
            Map<Object, JsonObject> byStory = new java.util.LinkedHashMap<>();
            synchronized (r) {
                for (Object[] t : r.stories) {
                    JsonObject story = byStory.computeIfAbsent(t[0], k -> obj("sceneId", t[0], "sceneName", t[1], "coverUrl", "",
                            "sceneType", 1, "subSceneList", new JsonArray()));
                    JsonArray roles = new JsonArray();
                    roles.add(obj("roleId", t[4], "roleName", t[5], "roleHint", t[6], "roleAvatar", "", "roleImage", "",
                            "imageWidth", 600, "imageHeight", 200, "roleDesc", "", "gender", 2, "roleState", 1, "roleBodyImage", ""));
                    story.getAsJsonArray("subSceneList").add(obj("sceneId", t[2], "sceneName", t[3], "sceneNameV2", t[3], "description", t[6],
                            "sceneType", 1, "learningStatus", 0, "roleList", roles));
                }
            }
            JsonArray list = new JsonArray();
            byStory.values().forEach(list::add);
            return ok(list);
        });
        // ApiManager.getSceneList(lanCode, 3, userId) sends them as ids, page_size, type: each scene with its snippets.
        s.routes.put("/getSceneList", req -> {
            s.who(req, "type");
            Map<Object, JsonObject> byScene = new java.util.LinkedHashMap<>();
            synchronized (r) {
                for (Object[] t : r.snippets) {
                    JsonObject scene = byScene.computeIfAbsent(t[0], k -> obj("id", t[0], "sceneName", t[1], "description", t[2],
                            "coverUrl", "", "sceneType", 1, "secondaryList", new JsonArray()));
                    JsonArray roles = new JsonArray();
                    roles.add(obj("id", t[6], "roleName", t[7], "roleHint", t[8], "roleAvatar", "", "roleImage", "",
                            "imageWidth", 600, "imageHeight", 200, "roleDesc", "", "gender", 2, "roleState", 1, "roleBodyImage", ""));
                    scene.getAsJsonArray("secondaryList").add(obj("id", t[3], "sceneName", t[4], "description", t[5], "coverUrl", "",
                            "sceneType", 1, "learningStatus", 0, "sceneRoleInfo", roles));
                }
            }
            JsonArray list = new JsonArray();
            byScene.values().forEach(list::add);
            return ok(list);
        });
        // ApiManager.getBrainwashAndFollowList(lanCode, roleId, sceneId, userId) sends them as page_no, page_size,
        // level_id, hot: the script lines of the scene's snippets that have this role, to listen to and repeat.
        s.routes.put("/getBrainwashAndFollowList", req -> {
            s.who(req, "hot");
            JsonArray list = new JsonArray();
            synchronized (r) {
                for (Object[] t : r.snippets) {
                    if (!String.valueOf(t[0]).equals(req.get("level_id")) || !String.valueOf(t[6]).equals(req.get("page_size"))) continue;
                    int sequence = 0;
                    for (String[] line : r.lines.getOrDefault((Integer) t[3], new ArrayList<>()))
                        list.add(obj("role", Integer.parseInt(line[0]), "content", line[1], "translated", line[2], "sequence", ++sequence,
                                "roleId", t[6], "voiceUrl", ""));
                }
            }
            return ok(list);
        });
        return r;
    }
}
