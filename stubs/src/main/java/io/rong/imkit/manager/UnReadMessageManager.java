// Stand-in for RongCloud IMKit's UnReadMessageManager: tells observers the local unread count of their conversation types.
package io.rong.imkit.manager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static UnReadMessageManager instance;
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();

    private UnReadMessageManager() {
        RongIMClient.getInstance().addStoreObserver(() -> RongIMClient.post(this::notifyAllObservers));
    }

    public static synchronized UnReadMessageManager getInstance() {
        if (instance == null) instance = new UnReadMessageManager();
        return instance;
    }

    public void addObserver(Conversation.ConversationType[] types, final IUnReadMessageObserver observer) {
        if (observer == null || types == null) return;
        observers.put(observer, types);
        final int count = RongIMClient.getInstance().getUnreadCount(types);
        RongIMClient.post(() -> observer.onCountChanged(count));
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        if (observer != null) observers.remove(observer);
    }

    private void notifyAllObservers() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : observers.entrySet()) {
            e.getKey().onCountChanged(RongIMClient.getInstance().getUnreadCount(e.getValue()));
        }
    }
}
