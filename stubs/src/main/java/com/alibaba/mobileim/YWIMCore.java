// Stand-in for Alibaba OpenIM's YWIMCore: the signed-in user and the kit's services.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.lib.presenter.contact.ContactManager;
import com.alibaba.mobileim.tribe.IYWTribeService;

public class YWIMCore extends YWAccount {
    private final String userId;
    private final String appKey;

    YWIMCore(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public String getLoginUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }
}
