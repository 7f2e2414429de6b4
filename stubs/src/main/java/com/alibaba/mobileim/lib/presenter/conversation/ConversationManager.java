// Stand-in for Alibaba OpenIM's ConversationManager: when the conversation list last changed.
package com.alibaba.mobileim.lib.presenter.conversation;

public class ConversationManager {
    public static long mConversationListTimeStamp;
}
