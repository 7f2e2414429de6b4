// Stand-in for Alibaba OpenIM's YWConversation: one conversation, holding its messages in memory.
// Sending stores the message and fails: there is no IM server.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWConversation {
    /** Loads and deletes the conversation's messages, and tells listeners about changes. */
    public class MessageLoader {
        /** The last count messages; the callback (if any) gets them too. */
        public List<YWMessage> loadMessage(int count, IWxCallback callback) {
            List<YWMessage> last = new ArrayList<>(messages.subList(Math.max(0, messages.size() - count), messages.size()));
            if (callback != null) callback.onSuccess(last);
            return last;
        }

        public void loadAtMessages(int count, IWxCallback callback) {
            if (callback != null) callback.onSuccess(new ArrayList<YWMessage>());
        }

        public void deleteAllMessage() {
            messages.clear();
            unreadCount = 0;
            for (IYWMessageListener l : listeners) l.onItemUpdated();
        }

        public void addMessageListener(IYWMessageListener l) {
            if (l != null && !listeners.contains(l)) listeners.add(l);
        }

        public void removeMessageListener(IYWMessageListener l) {
            listeners.remove(l);
        }
    }

    /** Sends messages; each is stored in the conversation, then the send fails. */
    public class MessageSender {
        public void sendMessage(YWMessage message, long timeoutSeconds, IWxCallback callback) {
            messages.add(message);
            for (IYWMessageListener l : listeners) l.onItemComing();
            // In this stub every send ends in a network error; in the OpenIM SDK a message that
            // reaches the server ends in onSuccess.
            if (callback != null) callback.onError(WXConstant.ERROR_NETWORK, "network not available");
        }
    }

    private final String conversationId;
    private final YWConversationType type;
    private final YWConversationBody body;
    private final List<YWMessage> messages = new CopyOnWriteArrayList<>();
    private final List<IYWMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final MessageLoader loader = new MessageLoader();
    private final MessageSender sender = new MessageSender();
    private boolean top;
    private int unreadCount;

    public YWConversation(String conversationId, YWConversationType type, YWConversationBody body) {
        this.conversationId = conversationId;
        this.type = type;
        this.body = body;
    }

    public String getConversationId() {
        return conversationId;
    }

    public YWConversationType getConversationType() {
        return type;
    }

    public YWConversationBody getConversationBody() {
        return body;
    }

    public MessageLoader getMessageLoader() {
        return loader;
    }

    public MessageSender getMessageSender() {
        return sender;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void markRead() {
        unreadCount = 0;
    }

    public YWMessage getLastestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getLatestTime() {
        YWMessage m = getLastestMessage();
        return m == null ? 0 : m.getTime();
    }

    public boolean hasUnreadAtMsg() {
        return hasUnreadAt;
    }

    public YWMessage getLatestUnreadAtMsg() {
        return latestUnreadAtMessage;
    }

    private boolean hasUnreadAt;
    private long latestUnreadAtMsgId = -1;
    private YWMessage latestUnreadAtMessage;
    private com.alibaba.mobileim.lib.presenter.conversation.ConversationDraft draft;

    public void setHasUnreadAtMsg(boolean has) {
        hasUnreadAt = has;
    }

    public void setLatestUnreadAtMsgId(long id) {
        latestUnreadAtMsgId = id;
    }

    public void setLatestUnreadAtMessage(YWMessage message) {
        latestUnreadAtMessage = message;
    }

    public com.alibaba.mobileim.lib.presenter.conversation.ConversationDraft getConversationDraft() {
        return draft;
    }

    public void setConversationDraft(com.alibaba.mobileim.lib.presenter.conversation.ConversationDraft draft) {
        this.draft = draft;
    }

    /** Drafts are kept in memory with the conversation. */
    public void saveDraft() {
    }
}
