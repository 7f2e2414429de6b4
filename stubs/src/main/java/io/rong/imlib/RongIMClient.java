// Stand-in for RongCloud's RongIMClient: connects with a token that ImServer (the IM server in this process) issued,
// joins and leaves chat rooms there and asks how many are in one, sends through it and hands received messages to the listener; messages live
// in an in-memory local store; blacklists change there; the other server operations fail through their callbacks.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    /**
     * Only six of the SDK's error codes exist here, so handlers that switch on any other code
     * never see it.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_MSG_SEND_FAIL(30003, "send message fail"), REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        NOT_IN_CHATROOM(23406, "not in chatroom"), PARAMETER_ERROR(33003, "parameter error");
        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE(30002), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_USER_BLOCKED(31009);
        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, CONN_USER_BLOCKED, SIGN_OUT, SUSPEND, TIMEOUT
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class OnReceiveMessageWrapperListener implements OnReceiveMessageListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);

        @Override
        public boolean onReceived(Message message, int left) {
            return onReceived(message, left, false, false);
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Class<? extends MessageContent>> messageTypes = new CopyOnWriteArrayList<>();

    /**
     * Messages and conversations live only in memory and are lost when the process ends, whereas
     * the SDK keeps them in a local database on disk.
     */
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> storeObservers = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;
    private OnReceiveMessageWrapperListener receiveListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Both addresses are ignored, whereas the SDK uses them as the navigation and file server of a
     * private deployment.
     */
    public static void setServerInfo(String naviServer, String fileServer) {
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        messageTypes.addAll(types);
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    // ---- connection ----

    public void connect(String token, final ConnectCallback callback) {
        // The token is resolved by ImServer inside this process with no network call, whereas the
        // SDK checks it against RongCloud's servers.
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        final String userId = ImServer.userOf(token);
        post(() -> {
            if (userId != null) currentUserId = userId;
            setStatus(userId != null ? ConnectionStatusListener.ConnectionStatus.CONNECTED
                    : ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                if (userId != null) callback.onSuccess(userId);
                else callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
        });
    }

    private boolean connected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** The kit's one receiver (IMCenter), told of each message that reaches this client. */
    public void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    /** A message from another user that ImServer hands to this client: stored, then given to the receiver. */
    void receive(String fromUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        final Message m = insertIncomingMessage(type, targetId, fromUserId, null, content);
        post(() -> {
            // Each message is delivered alone and as online, so left is 0 and hasPackage and
            // offline are false, whereas the SDK reports batches of offline messages through
            // these.
            if (receiveListener != null) receiveListener.onReceived(m, 0, false, false);
        });
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public void addConnectionStatusListener(ConnectionStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        for (ConnectionStatusListener l : statusListeners) l.onChanged(s);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    // ---- local store ----

    /** Runs after every change of the local store (used for unread counts). */
    public void addStoreObserver(Runnable r) {
        storeObservers.add(r);
    }

    public void removeStoreObserver(Runnable r) {
        storeObservers.remove(r);
    }

    private void changed() {
        for (Runnable r : storeObservers) r.run();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    public synchronized Conversation getOrCreateConversation(Conversation.ConversationType type, String targetId) {
        String k = key(type, targetId);
        Conversation c = conversations.get(k);
        if (c == null) {
            c = new Conversation(type, targetId);
            conversations.put(k, c);
        }
        return c;
    }

    /** Stores a message in the local store and returns it with its new id. */
    public Message store(Message m) {
        synchronized (this) {
            m.setMessageId(nextMessageId++);
            messages.add(m);
            if (m.getConversationType() != Conversation.ConversationType.CHATROOM) {
                Conversation c = getOrCreateConversation(m.getConversationType(), m.getTargetId());
                c.setLatest(m);
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) {
                    c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
                }
            }
        }
        changed();
        return m;
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                         MessageContent content) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(currentUserId);
        m.setSentStatus(sentStatus);
        m.setMessageDirection(Message.MessageDirection.SEND);
        return store(m);
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (receivedStatus != null) m.setReceivedStatus(receivedStatus);
        return store(m);
    }

    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && targetId != null && targetId.equals(m.getTargetId())) list.add(m);
        }
        return list;
    }

    /** All local conversations, the ones set on top first, then the latest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int n = 0;
        for (Conversation c : conversations.values()) {
            for (Conversation.ConversationType t : types) {
                if (c.getConversationType() == t && c.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                    n += c.getUnreadMessageCount();
                }
            }
        }
        return n;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId,
                                   int count, final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        List<Message> all = getMessages(type, targetId);
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            Message m = all.get(i);
            if (oldestMessageId > 0 && m.getMessageId() >= oldestMessageId) continue;
            if (objectName == null || objectName.equals(m.getObjectName())) result.add(m);
        }
        if (callback != null) post(() -> callback.onSuccess(result));
    }

    public boolean deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds) {
        boolean removed = false;
        synchronized (this) {
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                Message m = it.next();
                if (m.getConversationType() != type || !m.getTargetId().equals(targetId)) continue;
                for (int id : messageIds) {
                    if (m.getMessageId() == id) {
                        it.remove();
                        removed = true;
                    }
                }
            }
            refreshConversation(type, targetId);
        }
        changed();
        return removed;
    }

    public boolean clearMessages(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                Message m = it.next();
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)) it.remove();
            }
            refreshConversation(type, targetId);
        }
        changed();
        return true;
    }

    private void refreshConversation(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null) return;
        List<Message> rest = getMessages(type, targetId);
        c.setLatest(rest.isEmpty() ? null : rest.get(rest.size() - 1));
        int unread = 0;
        for (Message m : rest) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) unread++;
        }
        c.setUnreadMessageCount(unread);
    }

    // ---- sending and server operations ----

    /**
     * Stores the message as being sent and hands it to ImServer; it fails without a connection, for a chat
     * room that the user is not in, and for a user who has blocked this one.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored, whereas the SDK uses them for the offline push
        // notification; the outcome below is decided at once and only reported later on the main
        // thread.
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setMessageDirection(Message.MessageDirection.SEND);
        store(message);
        if (callback != null) callback.onAttached(message);
        final ErrorCode error = !connected() ? ErrorCode.RC_NET_UNAVAILABLE
                : message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !ImServer.members(message.getTargetId()).contains(currentUserId) ? ErrorCode.NOT_IN_CHATROOM
                : !ImServer.send(currentUserId, message.getConversationType(), message.getTargetId(), message.getContent())
                ? ErrorCode.REJECTED_BY_BLACKLIST : null;
        post(() -> {
            message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            changed();
            if (callback == null) return;
            if (error == null) callback.onSuccess(message);
            else callback.onError(message, error);
        });
    }

    public static void fail(final OperationCallback callback) {
        if (callback != null) post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
    }

    public static void fail(final ResultCallback<?> callback) {
        if (callback != null) post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        if (!connected()) {
            fail(callback);
            return;
        }
        ImServer.unblock(currentUserId, userId);
        if (callback != null) post(callback::onSuccess);
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        if (!connected()) {
            fail(callback);
            return;
        }
        ImServer.block(currentUserId, userId);
        if (callback != null) post(callback::onSuccess);
    }

    public void getChatRoomInfo(String chatRoomId, int memberCount, ChatRoomInfo.ChatRoomMemberOrder order,
                                final ResultCallback<ChatRoomInfo> callback) {
        if (!connected()) {
            fail(callback);
            return;
        }
        // memberCount and order are ignored and no members are returned, whereas the SDK returns
        // up to memberCount members in that order.
        final ChatRoomInfo info = new ChatRoomInfo(chatRoomId, ImServer.members(chatRoomId).size());
        if (callback != null) post(() -> callback.onSuccess(info));
    }

    public void joinChatRoom(String chatRoomId, int messageCount, final OperationCallback callback) {
        if (!connected()) {
            fail(callback);
            return;
        }
        // messageCount is ignored, whereas the SDK fetches that many recent chat room messages on
        // joining.
        ImServer.join(chatRoomId, currentUserId);
        if (callback != null) post(callback::onSuccess);
    }

    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        if (currentUserId != null) ImServer.quit(chatRoomId, currentUserId);
        if (callback != null) post(callback::onSuccess);
    }

    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           OperationCallback callback) {
        // This always fails with RC_NET_UNAVAILABLE, connected or not, whereas the SDK deletes the
        // server-side history up to recordTime.
        fail(callback);
    }
}
