/*
 * Renders system messages with a cover image in the RongCloud message list and routes taps to
 * topic or web screens. It matches SysImageMessage, inflates item_message_image, and fills cover,
 * title, date and description during binding. The tap logic is identical to
 * SysContentMessageProvider: "dynamic_topic" messages open a detail activity picked by the
 * topic_type in their JSON extra, and others open jump_url in a web view when it is non-empty.
 * Only the constructor's display flags persist across calls.
 */
package com.evredor.rongyun.message.module.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.rongyun.message.module.SysImageMessage;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息，实现其中的onItemClick方法可以处理对应的点击事件
 */
public class SysImageMessageProvider extends BaseMessageItemProvider<SysImageMessage> {

    /**
     * Portrait, content bubble, progress, warning and name-prefixed summaries are all switched
     * off, leaving the inflated layout to draw everything.
     */
    public SysImageMessageProvider() {
        mConfig.showSummaryWithName = false;
        mConfig.showProgress = false;
        mConfig.showWarning = false;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent's layout params are applied without adding the
        // view. The list attaches it when recycling.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_image, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(viewGroup.getContext(), view);
        return viewHolder;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder2, SysImageMessage sysImageMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView ivCover = viewHolder.getView(R.id.img_cover);
        // The cover is loaded from img_url through ImageLoader.show on every bind. A recycled row
        // therefore gets the image of the message now bound to it.
        ImageLoader.show(viewHolder.getContext(), sysImageMessage.getImg_url(), ivCover, false);
        TextView tvTitle = viewHolder.getView(R.id.tv_title);
        tvTitle.setText(sysImageMessage.getTitle());
        TextView tvDate = viewHolder.getView(R.id.tv_date);
        tvDate.setText(DateUtils.getDetailTimeByLan(sysImageMessage.getTime_stamp()));
        TextView tvDesc = viewHolder.getView(R.id.tv_description);
        tvDesc.setText(sysImageMessage.getDescription());
        ImageView ivEnter = viewHolder.getView(R.id.img_enter);
        // Visible when the message is "dynamic_topic" or has a non-empty jump_url, matching what a
        // tap can do. Otherwise INVISIBLE, which keeps the arrow's space so row layout does not
        // shift.
        if ("dynamic_topic".equals(sysImageMessage.getIm_msg_type()) || !TextUtils.isEmpty(sysImageMessage.getJump_url())) {
            ivEnter.setVisibility(View.VISIBLE);
        } else {
            ivEnter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, SysImageMessage sysImageMessage) {
        return new SpannableString(sysImageMessage.getTitle());
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged destruct are excluded even though they are SysImageMessage.
        return messageContent instanceof SysImageMessage && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, SysImageMessage sysImageMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Taps that isFastClick(500) reports as fast are dropped before any parsing or navigation.
        if (!ClickCheckUtils.isFastClick(500)) {
            if ("dynamic_topic".equals(sysImageMessage.getIm_msg_type())) {
                try {
                    String extra = sysImageMessage.getExtra();
                    // A malformed extra or a missing topic_key or topic_type throws JSONException.
                    // It is only printed below, and no screen opens.
                    JSONObject jsonObject = new JSONObject(extra);
                    String topicKey = jsonObject.getString("topic_key");
                    String topicType = jsonObject.getString("topic_type");
                    Intent intent = null;
                    // Mapping from topic_type: "cert", "dialect", "officialTopicCourse", "poem"
                    // and "dongAo" each have their own activity. Anything else, for example
                    // "news", opens NormalTopicDetailsActivity, so intent is always set.
                    switch (topicType) {
                        case "cert": {
                            intent = new Intent(viewHolder.getContext(), CertTopicDetailActivity.class);
                        }
                        break;
                        case "dialect": {
                            intent = new Intent(viewHolder.getContext(), DialectTopicDetailActivity.class);
                        }
                        break;
                        case "officialTopicCourse": {
                            intent = new Intent(viewHolder.getContext(), LanTopicDetailActivity.class);
                        }
                        break;
                        case "poem": {
                            intent = new Intent(viewHolder.getContext(), PoemTopicDetailActivity.class);
                        }
                        break;
                        case "dongAo": {
                            intent = new Intent(viewHolder.getContext(), OlympicTopicDetailActivity.class);
                        }
                        break;
                        default: {
                            intent = new Intent(viewHolder.getContext(), NormalTopicDetailsActivity.class);
                        }
                        break;
                    }
                    // The key is sent under "topicKey". The topic type itself is not forwarded.
                    intent.putExtra("topicKey", topicKey);
                    viewHolder.getContext().startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Taken for any type other than "dynamic_topic". Nothing happens when jump_url is
                // empty, consistent with the hidden arrow.
                if (!TextUtils.isEmpty(sysImageMessage.getJump_url())) {
                    WebViewActivity.newInstance(viewHolder.getContext(), sysImageMessage.getJump_url());
                }
            }
        }
        // The tap is reported as handled in every case, including skipped fast taps and parse
        // failures.
        return true;
    }
}
