// Stand-in for Alibaba OpenIM's IMChattingBizService: what a chat page lets its advice do.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.conversation.YWConversation;

public interface IMChattingBizService {
    YWConversation getConversation();
}
