/*
 * Feed item view for a text post: it inflates layout_feed_text into itself, binds each child view
 * to a field inherited from BaseFeedView, and is filled from a Dynamic when initView is called.
 * All three constructors funnel into init, so the fields are bound however the view is created.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.feed.Dynamic;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedTextView extends BaseFeedView {

    public FeedTextView(Context context) {
        super(context);
        init(context);
    }

    public FeedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation uses this as the parent and attaches, so the lookups below find the inflated
     * children; each cast assumes the id maps to that widget type in layout_feed_text, otherwise a
     * ClassCastException follows.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_text, this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        imgReward = (ImageView) findViewById(R.id.img_reward);
        tvName = (TextView) findViewById(R.id.tv_name);
        llPeopleInfo = (LinearLayout) findViewById(R.id.ll_people_info);
        followView = (FeedFollowView) findViewById(R.id.follow);
        tvLanguages = (TextView) findViewById(R.id.tv_post_time);
        tvContent = (RichTextView) findViewById(R.id.tv_content);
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
     * Runs the shared BaseFeedView steps in a fixed order: common setup from content, then comment
     * setup, then handleContent, which receives the inherited info field rather than content
     * itself.
     */
    public void initView(Dynamic content) {
        initFeedCommonView(content);
        initCommentView();
        handleContent(info);
    }
}
