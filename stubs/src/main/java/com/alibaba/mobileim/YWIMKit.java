// Stand-in for Alibaba OpenIM's YWIMKit: the kit for one user; its services are those of its core.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.lib.presenter.conversation.YWConversationManagerImpl;
import com.alibaba.mobileim.tribe.IYWTribeService;

public class YWIMKit {
    private final YWIMCore core;

    YWIMKit(String userId, String appKey) {
        core = new YWIMCore(userId, appKey);
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public IYWContactService getContactService() {
        return core.getContactService();
    }

    public IYWTribeService getTribeService() {
        return core.getTribeService();
    }

    public YWConversationManagerImpl getConversationService() {
        return core.getConversationService();
    }

    public IYWLoginService getLoginService() {
        return core.getLoginService();
    }
}
