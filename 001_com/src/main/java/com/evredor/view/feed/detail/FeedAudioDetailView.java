/*
 * Shows the detail of an audio post. Construction inflates the layout and binds its widgets into
 * inherited fields. initView then fills the shared header through the base class, gives the sound
 * URL and duration to the play widget, and renders the text.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.view.feed.BaseFeedView;

public class FeedAudioDetailView extends BaseFeedView {
    public FeedAudioDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedAudioDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedAudioDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this after super, so the widgets exist whichever way the view is
     * built. initView relies on them, playView in particular, being bound by this point.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_audio_detail_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        llPeopleInfo = findViewById(R.id.ll_people_info);
        followView = findViewById(R.id.follow);
        tvLanguages = findViewById(R.id.tv_post_time);
        tvContent = findViewById(R.id.tv_content);
        playView = findViewById(R.id.rlp_play);
    }

    public void initView(DynamicDetailBean data) {
        initFeedDetailCommonView(data);

        playView.setSoundUrl(data.getSound_url());
        playView.setTime(data.getSound_time());

        handleContent(data);
    }
}
