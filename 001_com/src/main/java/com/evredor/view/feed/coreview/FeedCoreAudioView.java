/*
 * Binds the core of a feed item whose content is an audio clip, for both FeedInfo and
 * DynamicDetailBean data. init inflates the layout and finds the text and play views. Each
 * initView hands the sound URL and duration to the play view and then binds the text through the
 * inherited handleOrigFeedContent.
 */
package com.evredor.view.feed.coreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedCoreAudioView extends BaseFeedView {

    public FeedCoreAudioView(Context context) {
        super(context);
        init(context);
    }

    public FeedCoreAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedCoreAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_core_audio, this);

        tvContent = (RichTextView) findViewById(R.id.tv_content);
        playView = (CustomAudioPlayView) findViewById(R.id.rlp_play);
    }

    /**
     * 初始化数据
     * @param info
     */
    public void initView(FeedInfo info){
        // The URL and time are set before the text is bound. The two overloads read the same
        // fields from different data types, so a change to one should be mirrored in the other.
        playView.setSoundUrl(info.getSound_url());
        playView.setTime(info.getSound_time());

        handleOrigFeedContent(info);
    }

    /**
     * 初始化数据
     * @param dynamic
     */
    public void initView(DynamicDetailBean dynamic){
        playView.setSoundUrl(dynamic.getSound_url());
        playView.setTime(dynamic.getSound_time());

        handleOrigFeedContent(dynamic);
    }

}
