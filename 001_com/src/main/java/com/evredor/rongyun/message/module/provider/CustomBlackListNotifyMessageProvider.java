/*
 * Declares a message-list item provider for CustomBlacklistNotifyMessage in which every hook
 * returns null, false or nothing, so it builds no view, gives no summary and consumes no clicks.
 */
package com.evredor.rongyun.message.module.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import com.evredor.rongyun.message.module.CustomBlacklistNotifyMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CustomBlackListNotifyMessageProvider extends BaseMessageItemProvider<CustomBlacklistNotifyMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // No content view holder is created for this message type.
        return null;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CustomBlacklistNotifyMessage content, UiMessage data, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomBlacklistNotifyMessage messageContent) {
        // Callers receive null instead of summary text.
        return null;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // False for any content, so this provider never claims a message,
        // CustomBlacklistNotifyMessage included.
        return false;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CustomBlacklistNotifyMessage content, UiMessage data, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // False reports the click as not consumed.
        return false;
    }

}
