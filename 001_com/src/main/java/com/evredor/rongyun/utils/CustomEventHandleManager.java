/*
 * Process-wide registry that passes clicks and long clicks on conversations and messages to every
 * registered Observer. getInstance lazily creates the single shared instance, and observers add
 * and remove themselves. Each notify method calls the matching Observer callback on each
 * registered observer, in registration order. Adds and removes lock the observer list.
 */
package com.evredor.rongyun.utils;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

/**
 * description：自定义点击事件管理
 */
public class CustomEventHandleManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CustomEventHandleManager sEventHandler;
    private ArrayList<Observer> mObservers = new ArrayList<>();

    public static CustomEventHandleManager getInstance() {
        // Checked once without the lock and again inside it, so two threads racing on the first
        // call do not both create an instance.
        if (sEventHandler == null) {
            synchronized (CustomEventHandleManager.class) {
                if (sEventHandler == null) {
                    sEventHandler = new CustomEventHandleManager();
                }
            }
        }
        return sEventHandler;
    }

    public void addObserver(Observer o) {
        if (o == null) {
            return;
        }
        synchronized (mObservers) {
            // Duplicates are detected by equals, so an observer added twice is still notified only
            // once per event.
            if (mObservers.contains(o)) {
                return;
            }
            mObservers.add(o);
        }
    }

    public void removeObserver(Observer o) {
        if (o == null) {
            return;
        }
        synchronized (mObservers) {
            // Removing by index drops only the first equal entry, and add already keeps entries
            // unique; a null or unregistered observer is a no-op.
            int index = mObservers.indexOf(o);
            if (index == -1) {
                return;
            }
            mObservers.remove(index);
        }
    }

    /**
     * Each notify method passes its arguments through unchanged and does nothing when no observer
     * is registered.
     */
    public void notifyCoversationClick(Context context, View view, UiMessage message) {
        for (Observer o : mObservers) {
            o.onConversationClick(context, view, message);
        }
    }

    public void notifyConversationLongClick(Context context, View view, UiMessage message) {
        for (Observer o : mObservers) {
            o.onConversationLongClick(context, view, message);
        }
    }

    public void notifyMessageClick(Context context, View view, Message message) {
        for (Observer o : mObservers) {
            o.onMessageClick(context, view, message);
        }
    }

    public void notifyMessageLongClick(Context context, View view, Message message) {
        for (Observer o : mObservers) {
            o.onMessageLongClick(context, view, message);
        }
    }

    public interface Observer {
        void onConversationClick(Context context, View view, UiMessage message);

        void onConversationLongClick(Context context, View view, UiMessage message);

        void onMessageClick(Context context, View view, Message message);

        void onMessageLongClick(Context context, View view, Message message);
    }
}
