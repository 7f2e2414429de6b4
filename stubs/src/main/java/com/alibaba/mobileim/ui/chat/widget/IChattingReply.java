// Stand-in for Alibaba OpenIM's IChattingReply: what the chat input bar tells its page.
package com.alibaba.mobileim.ui.chat.widget;

import com.alibaba.mobileim.conversation.YWMessage;

public interface IChattingReply {
    void sendMessage(YWMessage message);

    void onPrepareMsg(int type);

    void stopPrepareMsg(int type);

    void onReplyBarClick();

    void onSelectPeople();

    void onStartRecordAudio();
}
