// Stand-in for the app's own API servers: the Course tab's companion scenes (/getCourseScene, /getNextScene) and their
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
        return r;
    }
}
