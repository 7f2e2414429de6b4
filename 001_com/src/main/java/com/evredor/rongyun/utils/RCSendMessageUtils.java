/*
 * Builds and sends the private-chat messages behind the friend workflow (request, acceptance,
 * deletion, and a greeting after approval) and writes local-only notices for the stranger message
 * limit. Requests and acceptances use the user's name, or a formatted default built from the
 * talkmate id when it is empty. Once a request or acceptance is sent, its copy is removed from
 * local chat history through MessageUtils. The insert methods write outgoing records with a chosen
 * sent status, and insertSendFailMessage chains a FAILED copy of the content with an out-of-limit
 * notice.
 */
package com.evredor.rongyun.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.rongyun.message.module.AddFriendMessage;
import com.evredor.rongyun.message.module.CustomFriendNotifyMessage;
import com.evredor.rongyun.message.module.DeleteFriendMessage;
import com.evredor.view.toast.CustomToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * description：融云相关操作
 */
public class RCSendMessageUtils {

    /**
     * 发送好友请求消息
     */
    public static void sendFriendRequest(Context context, User user, final String targetId, String remark) {

        String nickname = user.getUsername();
        // A null or empty username falls back to the default nickname pattern, filled with the
        // user's talkmate id.
        if (TextUtils.isEmpty(nickname)) {
            nickname = String.format(context.getResources().getString(R.string.default_user_nickname), user.getTalkmateId());
        }
        // The last argument is a fixed tag string; other methods here pass different tags in the
        // same position of their messages.
        AddFriendMessage messageContent = AddFriendMessage.obtain(
                nickname,
                user.getPhoto(),
                user.getUserId(),
                remark,
                "receiveFriendRequest");
        final Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        String pushContent = context.getResources().getString(R.string.rc_push_content);
        // The same push text is passed for both push content and push data, while the other
        // senders here pass null for push data.
        RongIMClient.getInstance().sendMessage(message, pushContent, pushContent, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                //删除好友请求消息（只显示通讯录页的好友请求小红点）
                MessageUtils.deleteSingleMessage(message.getMessageId(), targetId);
                // context must be an Activity or this cast throws ClassCastException; the toast is
                // skipped once that activity is finishing.
                if (!((Activity) context).isFinishing()) {
                    CustomToast.showBlackToast(context.getResources().getString(R.string.friend_request_sent_success));
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                //被拉黑时删除消息
                if (code == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    MessageUtils.deleteSingleMessage(message.getMessageId(), targetId);
                    if (!((Activity) context).isFinishing()) {
                        CustomToast.showBlackToast(context.getResources().getString(R.string.friend_fail_tip));
                    }
                }
            }
        });
    }

    /**
     * 发送同意好友请求消息
     */
    public static void agreeFriendRequest(Context context, User user, final String targetId) {
        String nickname = user.getUsername();
        if (TextUtils.isEmpty(nickname)) {
            nickname = String.format(context.getResources().getString(R.string.default_user_nickname), user.getTalkmateId());
        }
        //发送同意好友请求消息
        CustomFriendNotifyMessage messageContent = new CustomFriendNotifyMessage(user.getUserId(), "agreeFriendRequest",
                nickname, user.getPhoto());
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        // Unlike the request sender, this reads its push text from the application's resources.
        String pushContent = KuyuApplication.application.getResources().getString(R.string.rc_push_content);
        RongIM.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            // Deletes using the target id stored in the sent message rather than the method
            // parameter.
            @Override
            public void onSuccess(Message message) {
                //删除同意好友请求消息
                MessageUtils.deleteSingleMessage(message.getMessageId(), message.getTargetId());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 发送删除好友消息
     */
    public static void sendDeleteFriendMessage(Context context, String userId, String targetId) {
        //发送删除消息
        DeleteFriendMessage messageContent = DeleteFriendMessage.obtain(userId);
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        String pushContent = context.getResources().getString(R.string.rc_push_content);
        // The null arguments mean no push data and no callback, so success or failure goes
        // unreported.
        RongIM.getInstance().sendMessage(message, pushContent, null, null);
    }

    /**
     * 通过好友申请后发消息
     */
    public static void sendBecomeFriendMessage(Context context, String targetId) {
        TextMessage content = TextMessage.obtain(context.getResources().getString(R.string.pass_request_tip));
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        // The greeting text serves as both the message body and its push text.
        String pushContent = context.getResources().getString(R.string.pass_request_tip);
        RongIM.getInstance().sendMessage(message, pushContent, null, null);
    }

    /**
     * 插入陌生人限制通知
     */
    public static void insertStrangerLimitTip(String userId, String targetId) {
        CustomFriendNotifyMessage friendNotifyMessage = new CustomFriendNotifyMessage(userId, "strangerMsgLimitTip", "", "");
        // Inserted locally as an outgoing record already marked SENT; nothing is sent over the
        // network and no callback is given.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, friendNotifyMessage, null);
    }

    /**
     * 插入超过指定次数
     * 先插入一条消息发送失败的状况
     * 在插入一条超过次数的提示
     */
    public static void insertSendFailMessage(MessageContent messageContent, String targetId, String userId) {
        // The original content is stored locally as an outgoing FAILED record, and the
        // out-of-limit notice is added only if that insert succeeds, so the notice comes after the
        // failed copy.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.FAILED, messageContent,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        //插入超过次数提示
                        insertStrangerOutOfLimitTip(userId, targetId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    /**
     * 插入陌生人限制次数出
     */
    public static void insertStrangerOutOfLimitTip(String userId, String targetId) {
        // Same local insert as insertStrangerLimitTip, differing only in the strangerMsgLimitOut
        // tag; empty strings fill the name and photo slots.
        CustomFriendNotifyMessage friendNotifyMessage = new CustomFriendNotifyMessage(userId, "strangerMsgLimitOut", "", "");
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, friendNotifyMessage, null);
    }
}
