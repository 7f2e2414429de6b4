/*
 * Displays a feed entry for a dialect course, filled from a Dynamic. Construction inflates
 * layout_feed_dialect_course and binds the inherited BaseFeedView widget fields to its children.
 * initView runs the shared setup, loads the cover from the first image URL, and then builds the
 * comment list and the post text.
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
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedDialectCourseView extends BaseFeedView {


    /**
     * Every constructor calls init after super, so the layout is inflated whether the view comes
     * from code or from XML.
     */
    public FeedDialectCourseView(Context context) {
        super(context);
        init(context);

    }

    public FeedDialectCourseView(Context context, AttributeSet attrs ){
        super(context,attrs);
        init(context);
    }
    public FeedDialectCourseView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);
    }

    /**
     * Inflates the dialect-course layout into this view and binds the inherited fields. initView
     * and the inherited helpers read these fields.
     */
    private  void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_feed_dialect_course, this);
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
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        imgCover = (RoundAngleImageView) findViewById(R.id.img_cover);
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
        // Takes the first URL as the cover, and only when CommonUtils.isListValid accepts the
        // image list.
        if(CommonUtils.isListValid(info.getImage_urls())){

            Glide.with(getContext())
                    .load(info.getImage_urls().get(0))
                    .apply(optionsSingle)
                    .into(imgCover);

        }else{

            // With no usable list, Glide is still pointed at imgCover with optionsSingle. That
            // replaces any earlier request on the view, so a reused card does not keep loading an
            // old cover.
            Glide.with(getContext())
                    .load("")
                    .apply(optionsSingle)
                    .into(imgCover);

        }
        initCommentView();
        handleContent(info);
    }




}
