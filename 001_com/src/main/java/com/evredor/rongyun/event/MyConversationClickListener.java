package com.evredor.rongyun.event;

import android.content.Context;

import com.evredor.profile.ui.activity.UserHomeDetailActivity;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Clicks in a chat page: a tapped avatar in a private chat opens that user's home page; everything
 * else is left to the kit.
 */
public class MyConversationClickListener implements ConversationClickListener {

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId) {
        // Returning false leaves the click to the kit. Non-private chats and a null user are not
        // opened here.
        if (type != Conversation.ConversationType.PRIVATE || user == null) {
            return false;
        }
        UserHomeDetailActivity.start(context, user.getUserId());
        // true marks the click as handled, so the kit does nothing more with it.
        return true;
    }
}
