/*
 * Renders system messages that carry a cover image in the RongCloud message list, and turns a tap
 * into navigation. The kit calls isMessageViewType to claim a SysContentMessage,
 * onCreateMessageContentViewHolder to inflate item_message_text, then bindMessageContentViewHolder
 * to fill title, formatted date and description. getSummarySpannable gives the title as the
 * summary. onItemClick follows the same rule as the arrow set during binding: a "dynamic_topic"
 * message opens a topic detail screen chosen from its JSON extra, and any other message opens a
 * web view when its jump URL is non-empty.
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
import com.evredor.rongyun.message.module.SysContentMessage;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;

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
public class SysContentMessageProvider extends BaseMessageItemProvider<SysContentMessage> {

    /**
     * Hides the kit's portrait, bubble, progress and warning decorations and the sender name in
     * summaries, so only the inflated item layout is drawn.
     */
    public SysContentMessageProvider() {
        mConfig.showSummaryWithName = false;
        mConfig.showProgress = false;
        mConfig.showWarning = false;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_text, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(viewGroup.getContext(), view);
        return viewHolder;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder2, SysContentMessage sysContentMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tvTitle = viewHolder.getView(R.id.tv_title);
        tvTitle.setText(sysContentMessage.getTitle());
        TextView tvDate = viewHolder.getView(R.id.tv_date);
        tvDate.setText(DateUtils.getDetailTimeByLan(sysContentMessage.getTime_stamp()));
        TextView tvDesc = viewHolder.getView(R.id.tv_description);
        tvDesc.setText(sysContentMessage.getDescription());
        ImageView ivEnter = viewHolder.getView(R.id.img_enter);
        // The arrow mirrors the branches onItemClick acts on: shown for im_msg_type
        // "dynamic_topic", or for any other type with a non-empty jump_url. A message of another
        // type with an empty jump_url hides it. INVISIBLE rather than GONE keeps its space, so
        // rows stay aligned.
        if ("dynamic_topic".equals(sysContentMessage.getIm_msg_type()) || !TextUtils.isEmpty(sysContentMessage.getJump_url())) {
            ivEnter.setVisibility(View.VISIBLE);
        } else {
            ivEnter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, SysContentMessage sysImageMessage) {
        return new SpannableString(sysImageMessage.getTitle());
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct-flagged messages are not claimed here even when they are SysContentMessage
        // instances.
        return messageContent instanceof SysContentMessage && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, SysContentMessage sysContentMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Taps for which isFastClick(500) reports true are ignored, so rapid repeated taps do not
        // stack several screens.
        if (!ClickCheckUtils.isFastClick(500)) {
            if ("dynamic_topic".equals(sysContentMessage.getIm_msg_type())) {
                try {
                    String extra = sysContentMessage.getExtra();
                    // A non-object extra, or one missing topic_key or topic_type, throws
                    // JSONException. The catch below only logs it, so such a tap opens nothing.
                    JSONObject jsonObject = new JSONObject(extra);
                    String topicKey = jsonObject.getString("topic_key");
                    String topicType = jsonObject.getString("topic_type");
                    Intent intent = null;
                    // topic_type selects the activity, for example "poem" goes to
                    // PoemTopicDetailActivity. Any unlisted value falls to the default, so intent
                    // is never null at putExtra.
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
                    // Only topic_key travels with the intent, under the name "topicKey".
                    // topic_type serves solely to choose the class.
                    intent.putExtra("topicKey", topicKey);
                    viewHolder.getContext().startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Reached for every im_msg_type except "dynamic_topic". A dynamic_topic message
                // never falls back to jump_url, even when its extra fails to parse.
                if (!TextUtils.isEmpty(sysContentMessage.getJump_url())) {
                    WebViewActivity.newInstance(viewHolder.getContext(), sysContentMessage.getJump_url());
                }
            }
        }
        // Returns true for every tap, including ignored fast taps and failed parses.
        return true;
    }
}
