// Stand-in for Alibaba OpenIM's YWConversationCreater: finds or makes a local conversation.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWAppContactImpl;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

public class YWConversationCreater {
    private final IYWConversationService service;

    YWConversationCreater(IYWConversationService service) {
        this.service = service;
    }

    public YWConversation createConversationIfNotExist(IYWContact contact) {
        return service.getOrCreate(contact.getUserId(), YWConversationType.P2P, new YWP2PConversationBody(contact));
    }

    public YWConversation createConversationIfNotExist(String userId) {
        return createConversationIfNotExist(new YWAppContactImpl(userId, null));
    }

    public YWConversation createTribeConversation(long tribeId) {
        return service.getOrCreate("tribe" + tribeId, YWConversationType.Tribe,
                new YWTribeConversationBody(new YWTribe(tribeId, null)));
    }
}
