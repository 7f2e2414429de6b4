// Stand-in for RongCloud IMKit's PrivateConversationProvider: the row provider for private conversations.
package io.rong.imkit.conversationlist.provider;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public class PrivateConversationProvider extends BaseConversationProvider {
    @Override
    public boolean isItemViewType(BaseUiConversation data) {
        return data.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }
}
