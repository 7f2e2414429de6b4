// Stand-in for Alibaba OpenIM's YWConversationBody: what a conversation is with.
package com.alibaba.mobileim.conversation;

public class YWConversationBody {
}
