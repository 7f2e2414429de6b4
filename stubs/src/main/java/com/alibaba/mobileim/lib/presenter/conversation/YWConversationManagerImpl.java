// Stand-in for Alibaba OpenIM's YWConversationManagerImpl: the local conversation list, plus requests
// for the server's recent list (which fail) and drafts.
package com.alibaba.mobileim.lib.presenter.conversation;

import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;

import java.util.List;

public class YWConversationManagerImpl extends IYWConversationService {
    @Override
    protected void changed() {
        ConversationManager.mConversationListTimeStamp = System.currentTimeMillis();
        super.changed();
    }

    public void getRecentConversations(int count, boolean withMessages, boolean fromServer, IWxCallback callback) {
        if (callback != null) callback.onError(WXConstant.ERROR_NETWORK, "network not available");
    }

    /** Drafts are kept in memory only, so there is nothing to write out. */
    public void saveConversationDrafts() {
    }

    /** @-messages come from the server; there are none to report. */
    public void checkHasUnreadAtMsgs(android.content.Context context, YWConversation conversation, IWxCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    /** Moves the conversation to its place after a change (the list is ordered when read). */
    public void updateConversationPositionInCvsList(YWConversation conversation) {
        changed();
    }
}
