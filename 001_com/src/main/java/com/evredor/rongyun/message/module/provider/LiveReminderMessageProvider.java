/*
 * Declares a message-list item provider for LiveReminderMessage in which every hook returns null,
 * false or nothing, so it creates no view, offers no summary and handles no clicks.
 */
package com.evredor.rongyun.message.module.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import com.evredor.rongyun.message.module.LiveReminderMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class LiveReminderMessageProvider extends BaseMessageItemProvider<LiveReminderMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // No content view holder is produced for this message type.
        return null;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LiveReminderMessage content, UiMessage data, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Returns false for every content, so no message, LiveReminderMessage included, is matched
        // here.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LiveReminderMessage messageContent) {
        // Callers get null rather than summary text.
        return null;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, LiveReminderMessage content, UiMessage data, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // False tells the caller the click was not consumed.
        return false;
    }

}
