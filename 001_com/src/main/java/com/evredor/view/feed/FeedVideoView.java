/*
 * Binds a full feed post whose body is a video. The constructors inflate a layout into this view
 * and look up its children into fields inherited from BaseFeedView, and initView then fills them
 * from a Dynamic. initView runs the shared header and footer binding first, sets the player up
 * with the post's video URL, loads a cover image into the player's thumbnail, binds the comment
 * list and finally binds the text body. The player and thumbnail read the inherited info field
 * rather than the dynamic argument, so they come after initFeedCommonView.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.bean.feed.Dynamic;
import com.evredor.utils.CommonUtils;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedVideoView extends BaseFeedView {

    public FeedVideoView(Context context) {
        super(context);
        init(context);
    }

    public FeedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // every findViewById below has to run after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_feed_video, this);

        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        imgReward = (ImageView) findViewById(R.id.img_reward);
        tvName = (TextView) findViewById(R.id.tv_name);
        llPeopleInfo = (LinearLayout) findViewById(R.id.ll_people_info);
        followView = (FeedFollowView) findViewById(R.id.follow);
        // The field named tvLanguages holds the view whose id is tv_post_time.
        tvLanguages = (TextView) findViewById(R.id.tv_post_time);
        tvContent = (RichTextView) findViewById(R.id.tv_content);
        jzVideoPlayer = (MyJZVideoPlayer) findViewById(R.id.videoplayer);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);
        tvCoinNum = (TextView) findViewById(R.id.tv_coin_num);
        tvForwardNum = (TextView) findViewById(R.id.tv_forward_num);
        imgMore = (ImageView) findViewById(R.id.img_more);
        linearListView = (LinearListView) findViewById(R.id.list_comments);
        llComments = (LinearLayout) findViewById(R.id.layout_comment);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        llReward = (LinearLayout) findViewById(R.id.ll_reward);
        llForward = (LinearLayout) findViewById(R.id.ll_foward);

        imgTopFlag = (ImageView) findViewById(R.id.img_top_flag);
    }


    /**
     * 初始化数据
     * @param dynamic
     */
    public void initView(Dynamic dynamic){

        //初始化FeedCommonView
        initFeedCommonView(dynamic);

        jzVideoPlayer.setUp(info.getVideo_url(), 1);
        // Only the first image URL is used as the cover. When the list is not valid, a request is
        // still made into the same thumbnail, so it always gets a new load instead of being left
        // untouched.
        if (CommonUtils.isListValid(info.getImage_urls())) {
            Glide.with(getContext()).load(info.getImage_urls().get(0)).apply(optionsSingle).into(jzVideoPlayer.thumbImageView);
        }else{
            Glide.with(getContext()).load("").apply(optionsSingle).into(jzVideoPlayer.thumbImageView);
        }

        //评论
        initCommentView();

        handleContent(info);
    }


}
