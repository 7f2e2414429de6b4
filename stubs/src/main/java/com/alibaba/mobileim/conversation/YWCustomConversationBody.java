// Stand-in for Alibaba OpenIM's YWCustomConversationBody: an app-defined conversation, named by identity.
package com.alibaba.mobileim.conversation;

public class YWCustomConversationBody extends YWConversationBody {
    private final String identity;

    public YWCustomConversationBody(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}
