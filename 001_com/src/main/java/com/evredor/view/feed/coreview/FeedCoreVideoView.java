/*
 * Binds the core of a feed item whose content is a video, from FeedInfo or DynamicDetailBean. init
 * inflates the layout and finds the text view and the MyJZVideoPlayer. Each initView sets the
 * player up with the video URL, loads a cover into the player's thumbnail and then binds the text
 * through handleOrigFeedContent. Unlike FeedVideoView, it takes the URLs from its argument and
 * binds no header, comments or counters.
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
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.feed.MyJZVideoPlayer;
import com.evredor.view.mentionviews.RichTextView;

public class FeedCoreVideoView extends BaseFeedView {

    public FeedCoreVideoView(Context context) {
        super(context);
        init(context);
    }

    public FeedCoreVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedCoreVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_core_video, this);

        tvContent = (RichTextView) findViewById(R.id.tv_content);
        jzVideoPlayer = (MyJZVideoPlayer) findViewById(R.id.videoplayer);
    }

    /**
     * 初始化数据
     * @param info
     */
    public void initView(FeedInfo info){
        // The screen value 1 goes through MyJZVideoPlayer.setUp(String, int), which wraps the URL
        // in a JZDataSource with an empty objects value.
        jzVideoPlayer.setUp(info.getVideo_url(), 1);
        // Only the first image URL is used. With an invalid list, the thumbnail still receives a
        // new load request.
        if (CommonUtils.isListValid(info.getImage_urls())) {
            Glide.with(getContext()).load(info.getImage_urls().get(0)).apply(optionsSingle).into(jzVideoPlayer.thumbImageView);
        }else{
            Glide.with(getContext()).load("").apply(optionsSingle).into(jzVideoPlayer.thumbImageView);
        }

        handleOrigFeedContent(info);
    }

    /**
     * 初始化数据
     * @param dynamic
     */
    public void initView(DynamicDetailBean dynamic){
        jzVideoPlayer.setUp(dynamic.getVideo_url(), 1);
        if (CommonUtils.isListValid(dynamic.getImage_urls())) {
            Glide.with(getContext()).load(dynamic.getImage_urls().get(0)).apply(optionsSingle).into(jzVideoPlayer.thumbImageView);
        }else{
            Glide.with(getContext()).load("").apply(optionsSingle).into(jzVideoPlayer.thumbImageView);
        }

        handleOrigFeedContent(dynamic);
    }
}
