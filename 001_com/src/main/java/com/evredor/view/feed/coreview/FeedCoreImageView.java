/*
 * Binds the core of a feed item made of pictures and text, for FeedInfo and DynamicDetailBean
 * alike. init inflates the layout and finds the text view and the container that holds the
 * pictures. Each initView fills or hides the container and then binds the text through
 * handleOrigFeedContent.
 */
package com.evredor.view.feed.coreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.utils.CommonUtils;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedCoreImageView extends BaseFeedView {

    public FeedCoreImageView(Context context) {
        super(context);
        init(context);
    }

    public FeedCoreImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedCoreImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_core_image, this);

        tvContent = (RichTextView) findViewById(R.id.tv_content);
        linearLayout = (LinearLayout) findViewById(R.id.linearlayout);
    }

    public void initView(FeedInfo info){
        if(CommonUtils.isListValid(info.getImage_urls())){
            // The container is cleared before initImgaesView adds to it, so a view bound a second
            // time shows only the new item's pictures instead of adding them to the old ones.
            linearLayout.setVisibility(VISIBLE);
            linearLayout.removeAllViews();
            initImgaesView(info.getImage_urls(), linearLayout);
        }else {
            // GONE rather than INVISIBLE, so the container takes no space when there are no valid
            // image URLs.
            linearLayout.setVisibility(GONE);
        }

        handleOrigFeedContent(info);
    }

    public void initView(DynamicDetailBean dynamic){
        if(CommonUtils.isListValid(dynamic.getImage_urls())){
            linearLayout.setVisibility(VISIBLE);
            linearLayout.removeAllViews();
            initImgaesView(dynamic.getImage_urls(), linearLayout);
        }else {
            linearLayout.setVisibility(GONE);
        }

        handleOrigFeedContent(dynamic);
    }

}
