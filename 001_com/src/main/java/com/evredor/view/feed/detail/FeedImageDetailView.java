/*
 * Shows an image post. Construction inflates the layout and binds the header, text and image
 * container. initView fills the common header, then rebuilds the container from the image URLs, or
 * hides it when isListValid rejects the list. It renders the text last.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.utils.CommonUtils;
import com.evredor.view.feed.BaseFeedView;

public class FeedImageDetailView extends BaseFeedView {
    public FeedImageDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedImageDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedImageDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_detail_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        llPeopleInfo = findViewById(R.id.ll_people_info);
        followView = findViewById(R.id.follow);
        tvLanguages = findViewById(R.id.tv_post_time);
        tvContent = findViewById(R.id.tv_content);
        linearLayout = findViewById(R.id.linearlayout);
    }

    public void initView(DynamicDetailBean data) {
        initFeedDetailCommonView(data);

        if (CommonUtils.isListValid(data.getImage_urls())) {  // 图片展示
            linearLayout.setVisibility(View.VISIBLE);
            // Old children are cleared first, so binding again replaces the images instead of
            // appending to them.
            linearLayout.removeAllViews();
            initImgaesView(data.getImage_urls(), linearLayout);
        } else {
            // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
            linearLayout.setVisibility(View.GONE);
        }

        handleContent(data);
    }
}
