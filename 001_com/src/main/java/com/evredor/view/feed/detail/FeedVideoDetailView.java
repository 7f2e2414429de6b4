/*
 * Shows a feed post's detail with a video player: the constructor inflates the layout and binds
 * its child views into fields inherited from BaseFeedView, and initView then fills them from a
 * DynamicDetailBean. initView fills the shared header first, then sets the player's video URL,
 * then loads the player's cover image, and renders the text content last.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.utils.CommonUtils;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.feed.FeedFollowView;
import com.evredor.view.feed.MyJZVideoPlayer;
import com.evredor.view.mentionviews.RichTextView;

public class FeedVideoDetailView extends BaseFeedView {

    public FeedVideoDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedVideoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedVideoDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this after super, so the inherited view fields are bound before
     * initView can use them; inflating with this as root attaches the layout directly to this
     * view.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_video_detail_view, this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        llPeopleInfo = (LinearLayout) findViewById(R.id.ll_people_info);
        followView = (FeedFollowView) findViewById(R.id.follow);
        // The view with the post-time id is stored in the inherited tvLanguages field.
        tvLanguages = (TextView) findViewById(R.id.tv_post_time);
        tvContent = (RichTextView) findViewById(R.id.tv_content);
        jzVideoPlayer = (MyJZVideoPlayer) findViewById(R.id.videoplayer);
    }

    /**
     * Needs the views bound by init; call it again to rebind the same view to another bean.
     */
    public void initView(DynamicDetailBean bean) {
        initFeedDetailCommonView(bean);

        jzVideoPlayer.setUp(bean.getVideo_url(), 1);

        // Only the first image URL is used, as the video player's cover thumbnail.
        if (CommonUtils.isListValid(bean.getImage_urls())){
            Glide.with(getContext())
                    .load(bean.getImage_urls().get(0))
                    .into(jzVideoPlayer.thumbImageView);
        }
        else{
            Glide.with(getContext())
                    .load("")
                    .into(jzVideoPlayer.thumbImageView);
        }

        handleContent(bean);
    }
}
