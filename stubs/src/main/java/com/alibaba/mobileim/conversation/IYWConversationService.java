// Stand-in for Alibaba OpenIM's IYWConversationService: the local, in-memory conversation list.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.YWAppContactImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IYWConversationService {
    private final List<YWConversation> conversations = new CopyOnWriteArrayList<>();
    private final List<IYWConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final YWConversationCreater creater = new YWConversationCreater(this);
    private IYWSendMessageToContactInBlackListListener blackListListener;

    synchronized YWConversation getOrCreate(String id, YWConversationType type, YWConversationBody body) {
        YWConversation c = getConversationByConversationId(id);
        if (c == null) {
            c = new YWConversation(id, type, body);
            conversations.add(c);
            changed();
        }
        return c;
    }

    protected void changed() {
        for (IYWConversationListener l : listeners) l.onItemUpdated();
    }

    public YWConversationCreater getConversationCreater() {
        return creater;
    }

    /** The conversations, the ones set on top first, then the most recent first. */
    public List<YWConversation> getConversationList() {
        List<YWConversation> list = new ArrayList<>(conversations);
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getLatestTime(), a.getLatestTime()));
        return list;
    }

    public YWConversation getConversationByConversationId(String id) {
        for (YWConversation c : conversations) {
            if (c.getConversationId().equals(id)) return c;
        }
        return null;
    }

    public YWConversation getConversationByUserId(String userId) {
        return getConversationByConversationId(userId);
    }

    public YWConversation getConversationByUserId(String userId, String appKey) {
        return getConversationByUserId(userId);
    }

    public YWConversation getTribeConversation(long tribeId) {
        return getConversationByConversationId("tribe" + tribeId);
    }

    public YWConversation getCustomConversationByConversationId(String id) {
        return getOrCreate(id, YWConversationType.Custom, new YWCustomConversationBody(id));
    }

    public void setTopConversation(YWConversation c) {
        if (c != null) c.setTop(true);
        changed();
    }

    public void removeTopConversation(YWConversation c) {
        if (c != null) c.setTop(false);
        changed();
    }

    public void deleteConversation(YWConversation c) {
        if (conversations.remove(c)) changed();
    }

    public void markReaded(YWConversation c) {
        if (c != null) c.markRead();
        changed();
    }

    public void addConversationListener(IYWConversationListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeConversationListener(IYWConversationListener l) {
        listeners.remove(l);
    }

    public void setSendMessageToContactInBlackListListener(IYWSendMessageToContactInBlackListListener l) {
        blackListListener = l;
    }
}
