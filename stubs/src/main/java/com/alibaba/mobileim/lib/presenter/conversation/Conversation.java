// Stand-in for Alibaba OpenIM's Conversation (the kit's own conversation class).
package com.alibaba.mobileim.lib.presenter.conversation;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationType;

public class Conversation extends YWConversation {
    /** The account the conversation belongs to (null until one signs in). */
    public com.alibaba.mobileim.lib.presenter.account.Account mWxAccount;

    public Conversation(String conversationId, YWConversationType type, YWConversationBody body) {
        super(conversationId, type, body);
    }
}
