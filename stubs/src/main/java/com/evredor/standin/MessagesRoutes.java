// Stand-in for the app's own API servers: the people a user has blocked and the removal from that list.
package com.evredor.standin;

import com.google.gson.JsonArray;

import java.util.List;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;

public final class MessagesRoutes {

    static void register(ApiStandInServer s) {
        s.routes.put("/imv1/user/remove_black_list", req -> {
            Account a = s.who(req, "user_id");
            if (!a.blocked.remove(req.get("black_user_id"))) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            return ok(null);
        });
    }

    /** The users in the user-info shape: id, nickname and photo, as the stand-in has them. */
    static JsonArray people(ApiStandInServer s, List<String> userIds) {
        JsonArray list = new JsonArray();
        for (String id : userIds) {
            Account a = s.accounts.get(id);
            list.add(obj("user_id", id, "userId", id, "nickname", a == null ? "" : a.nickname,
                    "photo", a == null ? "" : a.profile.has("photo") ? a.profile.get("photo").getAsString() : ""));
        }
        return list;
    }
}
