/*
 * Helpers that delete private-chat messages from the local store through the IM kit, either one by
 * id or every message carrying a given message tag, fetching history in pages of 10.
 */
package com.evredor.rongyun.utils;

import com.evredor.utils.CommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class MessageUtils {
    public static void deleteSingleMessage(int messageId, String targetId) {
        // The kit deletes by an id array, so the single id is wrapped in a one-element array; the
        // null callback means no result is reported.
        int[] ids = new int[1];
        ids[0] = messageId;
        RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId, ids, null);
    }

    /**
     * 根据消息标识清除消息
     */
    public static void deleteMessageWithMessageTag(final String messageTag, final String targetId, int oldestMessageId) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, messageTag, oldestMessageId, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (CommonUtils.isListValid(messages)) {
                    //循环遍历删除消息
                    for (Message message : messages) {
                        deleteSingleMessage(message.getMessageId(), targetId);
                    }
                    //递归删除消息
                    if (messages.size() >= 10) {
                        // A full page of 10 may have more behind it, so the next fetch is anchored
                        // at the first message's id. With 23 tagged messages, pages of 10, 10 and
                        // 3 are deleted and the short page stops the chain. An error ends the
                        // chain without notice.
                        deleteMessageWithMessageTag(messageTag, targetId, messages.get(0).getMessageId());
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
