// Stand-in for Alibaba OpenIM's IYWSendMessageToContactInBlackListListener.
package com.alibaba.mobileim.conversation;

public interface IYWSendMessageToContactInBlackListListener {
    boolean sendMessageToContactInBlackList(YWConversation conversation, YWMessage message);
}
