// Stand-in for RongCloud IMKit's IMCenter: connects through RongIMClient, sends or inserts messages into the
// in-memory local store and hands received ones to the app's listeners, running the app's interceptor.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private Context context;
    private String appKey;
    private MessageInterceptor interceptor;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();

    private IMCenter() {
        RongIMClient.getInstance().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) return true;
                for (RongIMClient.OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(message, left, hasPackage, offline);
                return false;
            }
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the IMKit init, which also starts RongIMClient with the app key and sets up push,
     * this stub ignores enablePush; it only keeps the application context and key and calls onInit
     * on each registered extension module.
     */
    public static void init(Application application, String appKey, boolean enablePush) {
        INSTANCE.context = application.getApplicationContext();
        INSTANCE.appKey = appKey;
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onInit(INSTANCE.context, appKey);
    }

    public Context getContext() {
        return context;
    }

    public void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (interceptor != null) interceptor.interceptOnSentMessage(m);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode code) {
                if (interceptor != null) interceptor.interceptOnSentMessage(m);
                if (callback != null) callback.onError(m, code);
            }
        });
    }

    /**
     * IMKit inserts into its message database asynchronously and can report onError; this stub
     * inserts through RongIMClient at once, ignores what the interceptor returns and only ever
     * posts onSuccess when a callback is given.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      final RongIMClient.ResultCallback<Message> callback) {
        final Message m = RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content);
        if (interceptor != null) interceptor.interceptOnInsertIncomingMessage(m);
        if (callback != null) RongIMClient.post(() -> callback.onSuccess(m));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, final RongIMClient.ResultCallback<Message> callback) {
        final Message m = RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content);
        if (interceptor != null) interceptor.interceptOnInsertOutgoingMessage(m);
        if (callback != null) RongIMClient.post(() -> callback.onSuccess(m));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     final RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient client = RongIMClient.getInstance();
        boolean exists = false;
        for (Conversation c : client.getConversationList()) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) exists = true;
        }
        final boolean done = exists || needCreate;
        if (done) client.getOrCreateConversation(type, targetId).setTop(isTop);
        if (callback != null) RongIMClient.post(() -> callback.onSuccess(done));
    }
}
