// Stand-in for Alibaba OpenIM's YWAccount: an account's services (all backed by the local stand-in stores).
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.lib.presenter.contact.ContactManager;
import com.alibaba.mobileim.lib.presenter.conversation.YWConversationManagerImpl;
import com.alibaba.mobileim.tribe.IYWTribeService;

public class YWAccount {
    private final IYWContactService contactService = new com.alibaba.mobileim.gingko.presenter.contact.YWContactManagerImpl();
    private final YWConversationManagerImpl conversationService = new YWConversationManagerImpl();
    private final IYWTribeService tribeService = new IYWTribeService();
    private final ContactManager contactManager = new ContactManager();
    private final IYWLoginService loginService = new IYWLoginService();

    public IYWContactService getContactService() {
        return contactService;
    }

    public YWConversationManagerImpl getConversationService() {
        return conversationService;
    }

    public IYWTribeService getTribeService() {
        return tribeService;
    }

    public ContactManager getContactManager() {
        return contactManager;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }
}
