/*
 * Wrappers that pin a conversation to the top or switch its notifications between do-not-disturb
 * and notify through the IM kit. Each passes its flag straight to the kit. Failure shows only a
 * toast built from the caller's context, and success has no visible effect here.
 */
package com.evredor.rongyun.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evredor.R;
import com.evredor.view.toast.CustomToast;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * description：融云相关操作
 */
public class RCOperationUtils {

    /**
     * 置顶会话
     */
    public static void setConversationTop(Context context, Conversation.ConversationType conversationType, String targetId, boolean isTop) {
        // An empty target id, or a missing kit instance, returns without calling the kit and
        // without any toast.
        if (TextUtils.isEmpty(targetId) || RongIM.getInstance() == null) {
            return;
        }
        // The result arrives asynchronously, so the captured context must still be usable when
        // onError runs.
        IMCenter.getInstance().setConversationToTop(conversationType, targetId, isTop, true, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                CustomToast.showBlackToast(context.getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * 设置会话免打扰
     */
    public static void setConverstionNotif(final Context context, Conversation.ConversationType conversationType, String targetId, boolean isDoNotDisturb) {
        // true maps to DO_NOT_DISTURB and false to NOTIFY; unlike pinning, the target id and kit
        // instance are not checked before the call.
        Conversation.ConversationNotificationStatus status = isDoNotDisturb ?
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {

                        } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {

                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        CustomToast.showBlackToast(context.getString(R.string.Failed_v2));
                    }
                });
    }
}
