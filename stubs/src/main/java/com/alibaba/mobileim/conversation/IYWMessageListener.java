// Stand-in for Alibaba OpenIM's IYWMessageListener: changes of a conversation's message list.
package com.alibaba.mobileim.conversation;

public interface IYWMessageListener {
    void onItemUpdated();

    void onItemComing();

    void onInputStatus(byte status);
}
