/*
 * Feed card that shows one topic's cover, title and description, and reports taps to a host
 * through OnMenuClickListener instead of starting activities itself. initView binds the Dynamic's
 * topic_info. The topic row then reports that topic's key, and the more-topics text reports a
 * request for all topics. The listener is read at tap time, so it can be set before or after
 * initView.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.R;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.utils.ClickCheckUtils;

public class FeedTopicView extends LinearLayout {

    private ImageView imgCover;
    private TextView tvName;
    private TextView tvTheme;
    private TextView tvAllTopics;
    private LinearLayout llTopic;
    private OnMenuClickListener onMenuClickListener;

    public FeedTopicView(Context context) {
        super(context);
        init(context);
    }

    public FeedTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_topic, this);
        imgCover = (ImageView) findViewById(R.id.img);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTheme = (TextView) findViewById(R.id.tv_theme);
        tvAllTopics = (TextView) findViewById(R.id.tv_more_topics);
        llTopic = (LinearLayout) findViewById(R.id.ll_topic);
    }

    public void initView(Dynamic content) {
        // Precondition: content.getInfo() must not be null, because getTopic_info is called on it
        // without a check.
        FeedInfo info = content.getInfo();
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.light_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Without topic_info, the cover and texts are not touched and llTopic's click listener is
        // left as it was; the more-topics listener is set either way.
        if (info.getTopic_info() != null) {
            // Declared final so the listener can capture this topic; the key it reports is fixed
            // at bind time.
            final FeedTopic topic = info.getTopic_info();
            Glide.with(getContext()).load(topic.getCover_url())
                    .apply(options).into(imgCover);
            tvName.setText(String.format(getContext().getString(R.string.feed_topic_title_format), topic.getTopic_title()));
            tvTheme.setText(topic.getDescription());

            llTopic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickCheckUtils.isFastClick(400)) return;
                    // Taps made before a listener is set are dropped.
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onTopicClicked(topic.getTopic_key());
                    }
                }
            });
        }
        tvAllTopics.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCheckUtils.isFastClick(400)) return;
                if (onMenuClickListener != null) {
                    onMenuClickListener.onAllTopicClicked();
                }
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Callbacks to the host: onTopicClicked receives the bound topic's topic_key, and
     * onAllTopicClicked takes no arguments.
     */
    public interface OnMenuClickListener {
        void onTopicClicked(String topic_key);
        void onAllTopicClicked();
    }
}
