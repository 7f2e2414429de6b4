/*
 * Shows an audio post in the feed. It inflates the audio layout into itself and binds the shared
 * feed fields it inherits from BaseFeedView, then fills them from a Dynamic. initView runs the
 * common setup, hands the sound URL and time from info to the play view, builds the comment area
 * and renders the text content.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.feed.Dynamic;
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedAudioView extends BaseFeedView {

    public FeedAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public FeedAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedAudioView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Each constructor calls this, so the child views are bound however the view is created;
     * inflate attaches the layout directly to this view, and tvLanguages is bound to the
     * tv_post_time view.
     */
    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_feed_audio, this);
        imgAvatar = (ImageView) view.findViewById(R.id.img_avatar);
        imgReward = (ImageView) view.findViewById(R.id.img_reward);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        llPeopleInfo = (LinearLayout) view.findViewById(R.id.ll_people_info);
        followView = (FeedFollowView) view.findViewById(R.id.follow);
        tvLanguages = (TextView) view.findViewById(R.id.tv_post_time);
        tvContent = (RichTextView) view.findViewById(R.id.tv_content);
        playView = (CustomAudioPlayView) view.findViewById(R.id.rlp_play);
        tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        tvCoinNum = (TextView) view.findViewById(R.id.tv_coin_num);
        tvForwardNum = (TextView) view.findViewById(R.id.tv_forward_num);
        imgMore = (ImageView) view.findViewById(R.id.img_more);
        linearListView = (LinearListView) view.findViewById(R.id.list_comments);
        llComments = (LinearLayout) view.findViewById(R.id.layout_comment);
        llComment = (LinearLayout) view.findViewById(R.id.ll_comment);
        llReward = (LinearLayout) view.findViewById(R.id.ll_reward);
        llForward = (LinearLayout) view.findViewById(R.id.ll_foward);
        imgTopFlag = (ImageView) view.findViewById(R.id.img_top_flag);
    }

    /**
     * Common setup runs first and info is read only after it; the play view gets its URL and
     * duration before the comments and content are filled.
     */
    public void initView(Dynamic dynamic) {
        initFeedCommonView(dynamic);
        playView.setSoundUrl(info.getSound_url());
        playView.setTime(info.getSound_time());
        initCommentView();
        handleContent(info);
    }


}
