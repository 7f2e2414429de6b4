// Stand-in for Alibaba OpenIM's IYWConversationListener: changes of the conversation list.
package com.alibaba.mobileim.conversation;

public interface IYWConversationListener {
    void onItemUpdated();
}
