/*
 * Displays a feed entry with a row of images, filled from a Dynamic. After the shared setup,
 * initView fills linearLayout through the inherited initImgaesView when the image list is usable,
 * and hides the row otherwise. It then builds the comment list and the post text.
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
import com.evredor.utils.CommonUtils;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedImageView extends BaseFeedView {


    /**
     * Every constructor calls init after super, so the layout is inflated however the view is
     * created.
     */
    public FeedImageView(Context context) {
        super(context);
        init(context);
    }

    public FeedImageView(Context context, AttributeSet attrs ){
        super(context,attrs);
        init(context);
    }
    public FeedImageView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);
    }
    /**
     * Inflates layout_feed_image and binds the inherited fields, including linearLayout, which
     * holds the image row.
     */
    private  void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_feed_image, this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        imgReward = (ImageView) findViewById(R.id.img_reward);
        tvName = (TextView) findViewById(R.id.tv_name);
        llPeopleInfo = (LinearLayout) findViewById(R.id.ll_people_info);
        followView = (FeedFollowView) findViewById(R.id.follow);
        tvLanguages = (TextView) findViewById(R.id.tv_post_time);
        tvContent = (RichTextView) findViewById(R.id.tv_content);
        linearLayout = (LinearLayout) findViewById(R.id.linearlayout);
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
     * info is read below only after initFeedCommonView has run with the dynamic.
     */
    public void initView(Dynamic dynamic){
        initFeedCommonView(dynamic);
        if(CommonUtils.isListValid(info.getImage_urls())){
            linearLayout.setVisibility(VISIBLE);
            // Clearing the children first stops images from an earlier binding from piling up when
            // the view is reused for another entry.
            linearLayout.removeAllViews();
            initImgaesView(info.getImage_urls(), linearLayout);
        }else{
            // GONE rather than INVISIBLE, so a post without images reserves no space for the row.
            linearLayout.setVisibility(GONE);
        }

        initCommentView();
        handleContent(info);

    }




}
