// Stand-in for RongCloud IMKit's BaseMessageItemProvider: renders one message type in the message list.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage data,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage data, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    public abstract Spannable getSummarySpannable(Context context, T content);

    /** Whether this provider gives the summary of the message (the type it shows). */
    public boolean isSummaryType(MessageContent content) {
        return content != null && isMessageViewType(content);
    }

    public boolean isItemViewType(UiMessage item) {
        return item != null && isMessageViewType(item.getContent());
    }

    /** A row: a frame around the provider's content view, which it fills in bindViewHolder. */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the kit's provider, which inflates a row with portrait, name, bubble and status
        // views as mConfig directs, this frame holds only the content view and mConfig is never
        // read.
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder content = onCreateMessageContentViewHolder(frame, viewType);
        if (content != null) frame.addView(content.itemView);
        frame.setTag(content);
        return new ViewHolder(parent.getContext(), frame);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(final ViewHolder holder, final UiMessage data, final int position, final List<UiMessage> list,
                               final IViewProviderListener<UiMessage> listener) {
        final ViewHolder content = (ViewHolder) holder.itemView.getTag();
        if (content == null) return;
        bindMessageContentViewHolder(content, holder, (T) data.getContent(), data, position, list, listener);
        // Only a plain click is wired here; the kit's provider also handles long clicks and
        // portrait clicks.
        content.itemView.setOnClickListener(v -> onItemClick(content, (T) data.getContent(), data, position, list, listener));
    }
}
