// Stand-in for Alibaba OpenIM's NormalChattingDetailPresenter: the chat page's conversation.
package com.alibaba.mobileim.kit.chat.presenter;

import com.alibaba.mobileim.conversation.YWConversation;

public class NormalChattingDetailPresenter {
    private final YWConversation conversation;

    public NormalChattingDetailPresenter(YWConversation conversation) {
        this.conversation = conversation;
    }

    public YWConversation getConversation() {
        return conversation;
    }
}
