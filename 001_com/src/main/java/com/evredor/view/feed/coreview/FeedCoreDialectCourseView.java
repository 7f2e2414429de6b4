/*
 * Binds the core of a feed item for a dialect course. init inflates the layout and finds the text
 * and cover views, and each initView loads a cover and then binds the text through
 * handleOrigFeedContent. Unlike FeedCoreCourseView, it shows no course title, only the image, and
 * the FeedInfo and DynamicDetailBean overloads do the same two steps.
 */
package com.evredor.view.feed.coreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.utils.CommonUtils;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedCoreDialectCourseView extends BaseFeedView {

    public FeedCoreDialectCourseView(Context context) {
        super(context);
        init(context);
    }

    public FeedCoreDialectCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedCoreDialectCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_core_dialect_course, this);

        tvContent = (RichTextView) findViewById(R.id.tv_content);
        imgCover = (RoundAngleImageView) findViewById(R.id.img_cover);
    }

    /**
     * 初始化数据
     * @param info
     */
    public void initView(FeedInfo info){
        // Only the first image URL becomes the cover. When CommonUtils reports the list as
        // invalid, a request is still issued into imgCover, so the view always gets a new load.
        if (CommonUtils.isListValid(info.getImage_urls())) {
            Glide.with(getContext()).load(info.getImage_urls().get(0)).apply(optionsSingle).into(imgCover);
        }else{
            Glide.with(getContext()).load("").apply(optionsSingle).into(imgCover);
        }

        handleOrigFeedContent(info);
    }

    /**
     * 初始化数据
     * @param dynamic
     */
    public void initView(DynamicDetailBean dynamic){
        if (CommonUtils.isListValid(dynamic.getImage_urls())) {
            Glide.with(getContext()).load(dynamic.getImage_urls().get(0)).apply(optionsSingle).into(imgCover);
        }else{
            Glide.with(getContext()).load("").apply(optionsSingle).into(imgCover);
        }

        handleOrigFeedContent(dynamic);
    }
}
