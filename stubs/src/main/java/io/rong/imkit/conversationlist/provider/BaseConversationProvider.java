// Stand-in for RongCloud IMKit's BaseConversationProvider: binds a conversation-list row in code.
package io.rong.imkit.conversationlist.provider;

import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public class BaseConversationProvider {
    public boolean isItemViewType(BaseUiConversation data) {
        return true;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is a single TextView, unlike the kit's row with portrait, time and unread badge;
        // a latest message that is not a TextMessage shows no summary here.
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(parent.getContext(), row);
    }

    public void bindViewHolder(ViewHolder holder, BaseUiConversation data, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        if (!(holder.itemView instanceof TextView)) return;
        MessageContent latest = data.mCore.getLatestMessage();
        String title = data.mCore.getConversationTitle() != null ? data.mCore.getConversationTitle() : data.mCore.getTargetId();
        String text = latest instanceof TextMessage ? ((TextMessage) latest).getContent() : "";
        ((TextView) holder.itemView).setText(title + "\n" + text);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onViewClick(0, data);
        });
    }
}
