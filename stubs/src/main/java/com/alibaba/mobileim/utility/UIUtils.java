// Stand-in for Alibaba OpenIM's UIUtils.
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.conversation.YWConversation;

public class UIUtils {
    public static boolean hasUnread(YWConversation conversation) {
        return conversation != null && conversation.getUnreadCount() > 0;
    }
}
