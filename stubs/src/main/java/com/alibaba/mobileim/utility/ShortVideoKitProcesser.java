// Stand-in for Alibaba OpenIM's ShortVideoKitProcesser: the short-video plugin of the chat panel, which
// is not part of this build, so it adds no item and handles no click.
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.conversation.YWConversation;

import java.util.List;

public class ShortVideoKitProcesser {
    public static boolean mHasClickedIMVideo;

    public static void addShortVideoItemToReplyBar(Object presenter, Context context, Fragment fragment, List<ReplyBarItem> items) {
    }

    public static boolean onShortVideoReplyBarItemClick(com.alibaba.mobileim.ui.chat.widget.IChattingReply reply, Context context, Fragment fragment, Handler handler,
                                                        YWConversation conversation) {
        return false;
    }
}
