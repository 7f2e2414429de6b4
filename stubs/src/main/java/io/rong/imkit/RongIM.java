// Stand-in for RongCloud IMKit's RongIM: the kit's facade over IMCenter and the local store.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public interface UserInfoProvider extends UserDataProvider.UserInfoProvider {
    }

    private static final RongIM INSTANCE = new RongIM();
    private boolean attachUserInfo;
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey, boolean enablePush) {
        IMCenter.init(application, appKey, enablePush);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().addConnectionStatusListener(listener);
    }

    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongConfigCenter.conversationListConfig().setBehaviorListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        IMCenter.getInstance().addOnReceiveMessageListener(listener);
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        RongConfigCenter.conversationConfig().setConversationClickListener(listener);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        IMCenter.getInstance().setMessageInterceptor(interceptor);
    }

    public void setMessageAttachedUserInfo(boolean attach) {
        attachUserInfo = attach;
    }

    /**
     * In IMKit these two switches show the new-message and unread-count buttons in conversation
     * pages; this stub only stores the flags, and no code here reads them.
     */
    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }

    public void refreshUserInfoCache(UserInfo info) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(info);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        RouteUtils.routeToConversationActivity(context, type, targetId, title);
    }

    public void removeUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer) {
        UnReadMessageManager.getInstance().removeObserver(observer);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (attachUserInfo && message.getContent() != null && message.getContent().getUserInfo() == null) {
            String me = RongIMClient.getInstance().getCurrentUserId();
            if (me != null) message.getContent().setUserInfo(RongUserInfoManager.getInstance().getUserInfo(me));
        }
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        IMCenter.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addToBlacklist(userId, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        final Conversation.ConversationNotificationStatus s = RongIMClient.getInstance().getOrCreateConversation(type, targetId).getNotificationStatus();
        if (callback != null) RongIMClient.post(() -> callback.onSuccess(s));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            final Conversation.ConversationNotificationStatus status,
            final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getOrCreateConversation(type, targetId).setNotificationStatus(status);
        if (callback != null) RongIMClient.post(() -> callback.onSuccess(status));
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean ok = RongIMClient.getInstance().clearMessages(type, targetId);
        if (callback != null) RongIMClient.post(() -> callback.onSuccess(ok));
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds,
                               final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean ok = RongIMClient.getInstance().deleteMessages(type, targetId, messageIds);
        if (callback != null) RongIMClient.post(() -> callback.onSuccess(ok));
    }
}
