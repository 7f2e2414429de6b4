/*
 * Customises the conversation-list row for private chats. It claims only PRIVATE conversations.
 * After the default binding, it switches the read-receipt marker on or off and may replace the
 * title with a stored user note. The notes map is loaded lazily on the first isItemViewType call
 * and then kept for this instance, so bindViewHolder depends on that type check having run first.
 */
package com.evredor.rongyun.message.module.provider;

import com.evredor.R;
import com.evredor.utils.Constants.AppCommonConfig;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.List;
import java.util.Map;

public class PrivateChatListProvider extends BaseConversationProvider {

    /**
     * Maps a target id to a note shown as the title; null until the first type check.
     */
    private Map<String, String> userMaps;

    @Override
    public boolean isItemViewType(BaseUiConversation data) {
        // Loaded only once; if getUserNotes returns null, the next call tries again.
        if (userMaps == null) {
            userMaps = AppCommonConfig.getInstance().getUserNotes();
        }
        return Conversation.ConversationType.PRIVATE.equals(data.mCore.getConversationType());
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, BaseUiConversation uiConversation, int i, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> iViewProviderListener) {
        // The default binding runs first so the lines below override its receipt marker and title.
        super.bindViewHolder(viewHolder, uiConversation, i, list, iViewProviderListener);
        // The marker shows only when receipts are on for private chats, the current user sent the
        // latest message, its status equals READ, and it is not a recall notice; a read message
        // from the other side hides it.
        if (RongConfigCenter.featureConfig().isReadReceiptConversationType(Conversation.ConversationType.PRIVATE) && uiConversation.mCore.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId()) && uiConversation.mCore.getSentStatus().getValue() == Message.SentStatus.READ.getValue() && !(uiConversation.mCore.getLatestMessage() instanceof RecallNotificationMessage)) {
            viewHolder.setVisible(R.id.rc_conversation_read_receipt, true);
        } else {
            viewHolder.setVisible(R.id.rc_conversation_read_receipt, false);
        }

        // A note stored under the target id takes priority; a missing key or null map falls back
        // to the conversation's own title.
        if (userMaps != null && userMaps.containsKey(uiConversation.mCore.getTargetId())) {
            viewHolder.setText(R.id.rc_conversation_title, userMaps.get(uiConversation.mCore.getTargetId()));
        } else {
            viewHolder.setText(R.id.rc_conversation_title, uiConversation.mCore.getConversationTitle());
        }
    }
}
