// Stand-in for Alibaba OpenIM's TribeConversation.
package com.alibaba.mobileim.lib.presenter.conversation;

import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

public class TribeConversation extends Conversation {
    public TribeConversation(YWTribe tribe) {
        super("tribe" + tribe.getTribeId(), YWConversationType.Tribe, new YWTribeConversationBody(tribe));
    }
}
