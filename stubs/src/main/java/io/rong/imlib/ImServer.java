// Stand-in for RongCloud's IM server, in this process: the tokens that the app's API server had it issue,
// who is in which chat room, which other users' clients are connected, each user's blacklist (which keeps private messages from those on it out), the hand-over of each message to the client of this process when it is for its user, and the messages that reached other users (their inboxes).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImServer {
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Set<String>> rooms = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final Map<String, List<MessageContent>> inboxes = new HashMap<>();
    private static final Set<String> others = new HashSet<>();

    private ImServer() {
    }

    /** Keeps the token as the user's (the app's API server asks for one); returns it. */
    public static synchronized String issue(String userId, String token) {
        tokens.put(token, userId);
        return token;
    }

    /** The user a token was issued for, or null. */
    static synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The user (another member's client, or this one's) is in the chat room. */
    public static synchronized void join(String roomId, String userId) {
        rooms.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(userId);
    }

    static synchronized void quit(String roomId, String userId) {
        if (rooms.containsKey(roomId)) rooms.get(roomId).remove(userId);
    }

    /** Puts the other user on the user's blacklist. */
    public static synchronized void block(String userId, String otherUserId) {
        blacklists.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(otherUserId);
    }

    static synchronized void unblock(String userId, String otherUserId) {
        if (blacklists.containsKey(userId)) blacklists.get(userId).remove(otherUserId);
    }

    /** The users on the user's blacklist now. */
    public static synchronized Set<String> blacklist(String userId) {
        return blacklists.containsKey(userId) ? new HashSet<>(blacklists.get(userId)) : new HashSet<>();
    }

    private static synchronized void keep(String fromUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        Set<String> to = type == Conversation.ConversationType.CHATROOM ? members(targetId) : new HashSet<>(java.util.Collections.singleton(targetId));
        to.remove(fromUserId);
        for (String userId : to) inboxes.computeIfAbsent(userId, k -> new ArrayList<>()).add(content);
    }

    /** The messages that reached the user so far, in order. */
    public static synchronized List<MessageContent> received(String userId) {
        return inboxes.containsKey(userId) ? new ArrayList<>(inboxes.get(userId)) : new ArrayList<>();
    }

    /** Another user's client connects (true) or disconnects (false). */
    public static synchronized void connect(String userId, boolean connected) {
        if (connected) others.add(userId);
        else others.remove(userId);
    }

    /** Whether the user is online: another user's client is connected, or the client of this process is, as the user. */
    public static boolean online(String userId) {
        RongIMClient client = RongIMClient.getInstance();
        synchronized (ImServer.class) {
            if (others.contains(userId)) return true;
        }
        return userId.equals(client.getCurrentUserId())
                && client.getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** The users in the chat room now. */
    public static synchronized Set<String> members(String roomId) {
        return rooms.containsKey(roomId) ? new HashSet<>(rooms.get(roomId)) : new HashSet<>();
    }

    /**
     * A user's message to a chat room or to another user: the client of this process receives it when its user is
     * in the room or is the one it is sent to (never its own sender). A private message to a user who has blocked its
     * sender reaches no one; returns whether it was delivered.
     */
    public static boolean send(String fromUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        if (type == Conversation.ConversationType.PRIVATE && blacklist(targetId).contains(fromUserId)) return false;
        keep(fromUserId, type, targetId, content);
        RongIMClient client = RongIMClient.getInstance();
        String me = client.getCurrentUserId();
        if (me == null || me.equals(fromUserId)) return true;
        boolean forMe = type == Conversation.ConversationType.CHATROOM ? members(targetId).contains(me) : me.equals(targetId);
        if (forMe) client.receive(fromUserId, type, type == Conversation.ConversationType.CHATROOM ? targetId : fromUserId, content);
        return true;
    }
}
