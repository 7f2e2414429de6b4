package com.evredor.rongyun.event;

import android.content.Context;

import com.evredor.profile.ui.activity.UserHomeDetailActivity;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imlib.model.Conversation;

/**
 * Clicks in the conversation list: a tapped avatar of a private chat opens that user's home page;
 * other clicks are left to the kit, which opens the conversation.
 */
public class MyConversationListBehaviorListener implements ConversationListBehaviorListener {

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId) {
        // Group and other conversation types fall back to the kit's default handling.
        if (type != Conversation.ConversationType.PRIVATE) {
            return false;
        }
        // In a private conversation the targetId is the other user's id.
        UserHomeDetailActivity.start(context, targetId);
        return true;
    }
}
