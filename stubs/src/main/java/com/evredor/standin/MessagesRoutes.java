// Stand-in for the app's own API servers: the people a user has blocked (added and removed), friend requests (their
// askers, passing them) and deletions, notes on others, who is online
// (from the IM stand-in), the IM kit's user info and the private chat's count of messages sent to a stranger.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.rong.imlib.ImServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;
import static com.evredor.standin.ApiStandInServer.plain;

public final class MessagesRoutes {

    static void register(ApiStandInServer s) {
        // Blocking from a user's page or the chat details, sent as (user_id, course_code) = (user, whom)
        s.routes.put("/imv1/user/add_black_list", req -> {
            Account a = s.who(req, "user_id");
            String whom = StartRoutes.need(req, "course_code");
            if (s.user(whom) == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            if (!a.blocked.contains(whom)) a.blocked.add(whom);
            return ok(null);
        });
        // A friend request, kept by the person asked until they pass it
        s.routes.put("/imv1/friend/apply", req -> {
            Account a = s.who(req, "user_identity"), to = s.user(StartRoutes.need(req, "friend_id"));
            if (to == null || to == a) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            if (!to.friendApplications.contains(a.userId)) to.friendApplications.add(a.userId);
            return ok(null);
        });
        // The people who have asked the user to be friends and wait for an answer
        s.routes.put("/imv1/friend/applied/infos", req -> ok(people(s, s.who(req, "user_identity").friendApplications)));
        // Passing a friend request, sent as (user_identity, friend_id) = (the person asked, who asked): friends on
        // both sides, and no request between them pending any more
        s.routes.put("/imv1/friend/apply/pass", req -> {
            Account a = s.who(req, "user_identity"), friend = s.user(StartRoutes.need(req, "friend_id"));
            if (friend == null || !a.friendApplications.remove(friend.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            friend.friendApplications.remove(a.userId);
            if (!a.friends.contains(friend.userId)) a.friends.add(friend.userId);
            if (!friend.friends.contains(a.userId)) friend.friends.add(a.userId);
            return ok(null);
        });
        // Deleting a friend, sent as (user_id, course_code) = (user, friend): gone from both sides
        s.routes.put("/imv1/friend/del", req -> {
            Account a = s.who(req, "user_id"), friend = s.user(StartRoutes.need(req, "course_code"));
            if (friend == null || !a.friends.remove(friend.userId)) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            friend.friends.remove(a.userId);
            return ok(null);
        });
        // The note a user keeps on a friend or a followed user; an empty note removes it
        s.routes.put("/imv1/relation/set/note", req -> {
            Account a = s.who(req, "user_id");
            String whom = StartRoutes.need(req, "note_user_id"), note = req.get("note");
            if (note.isEmpty()) a.notes.remove(whom); else a.notes.put(whom, note);
            return plain(new JsonObject());
        });
        s.routes.put("/imv1/user/remove_black_list", req -> {
            Account a = s.who(req, "user_id");
            if (!a.blocked.remove(req.get("black_user_id"))) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            return ok(null);
        });
        // Online: the user's IM client is connected to the IM stand-in now (status 1, else 0).
        s.routes.put("/imv1/user/online/check", req ->
                ok(obj("status", ImServer.online(StartRoutes.need(req, "user_identity")) ? 1 : 0)));
        // The IM kit's user info (IMManager asks for a person it shows): the signed-in user under "user_id", the
        // person asked about under "course_code"; their name and photo.
        s.routes.put("/imv1/user/info", req -> {
            s.who(req, "user_id");
            Account a = s.accounts.get(StartRoutes.need(req, "course_code"));
            if (a == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            JsonObject info = people(s, java.util.Collections.singletonList(a.userId)).get(0).getAsJsonObject();
            return ok(obj("user_id", a.userId, "talkmate_id", a.userId, "name", a.nickname, "photo", info.get("photo").getAsString()));
        });
        // The private chat's stranger cap: how many messages from_uid has sent to send_to_uid since the last reply,
        // as the chat sets it after each send (and 0 for the other way), read when the chat opens.
        Map<String, Integer> sent = new HashMap<>();
        s.routes.put("/imv1/msg/state/set", req -> {
            s.who(req, "user_id");
            sent.put(StartRoutes.need(req, "from_uid") + ">" + StartRoutes.need(req, "send_to_uid"), Math.max(0, StartRoutes.number(req.get("send_num"))));
            return plain(new JsonObject());
        });
        s.routes.put("/imv1/msg/state", req -> {
            s.who(req, "user_id");
            Integer count = sent.get(StartRoutes.need(req, "from_uid") + ">" + StartRoutes.need(req, "send_to_uid"));
            return plain(obj("sendNum", count == null ? 0 : count));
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
