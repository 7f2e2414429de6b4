/*
 * Shows a text-only post from a DynamicDetailBean. Construction inflates the layout and binds the
 * header and text widgets. initView fills the common header through the base class, then the text
 * content.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.view.feed.BaseFeedView;

public class FeedTextDetailView extends BaseFeedView {
    public FeedTextDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedTextDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedTextDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from all three constructors after super. No play widget, images or forward container
     * are bound here.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_text_detail_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        llPeopleInfo = findViewById(R.id.ll_people_info);
        followView = findViewById(R.id.follow);
        tvLanguages = findViewById(R.id.tv_post_time);
        tvContent = findViewById(R.id.tv_content);
    }

    public void initView(DynamicDetailBean data) {
        initFeedDetailCommonView(data);

        handleContent(data);
    }
}
