/*
 * Displays a feed entry tied to a course, filled from a Dynamic. Construction inflates the card
 * and binds the inherited BaseFeedView widget fields to its children. initView then runs the
 * shared setup, writes a course title built from the activity code, loads the first image as the
 * cover, and finishes with the comment list and the post text. initView reads the fields bound
 * during construction.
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
import com.evredor.utils.StringUtil;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedCourseView extends BaseFeedView {

    /**
     * Every constructor calls init after super, so the layout is inflated whether the view is
     * built from code or inflated from XML.
     */
    public FeedCourseView(Context context) {
        super(context);
        init(context);
    }

    public FeedCourseView(Context context, AttributeSet attrs ){
        super(context,attrs);
        init(context);
    }
    public FeedCourseView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);
    }
    /**
     * Inflates layout_feed_course with this view as the root and points the inherited fields at
     * its children. initView and the inherited helpers read these fields.
     */
    private  void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_feed_course, this);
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
        // The first three characters of the activity code select a string resource through
        // StringUtil.getLanguage, so a code shorter than three characters makes substring throw.
        // With a language name N and a formatted lesson L, the title reads "N.L".
        String name = getContext().getString(StringUtil.getLanguage(info.getCode().getActivity_code()
                .substring(0, 3)));
        String lesson = StringUtil.formatLesson(getContext(), info.getCode().getActivity_code());
        tvCourseName.setText(name + "." +lesson);

        // Only the first URL is used as the cover, and only when CommonUtils.isListValid accepts
        // the list.
        if(CommonUtils.isListValid(info.getImage_urls())){

            Glide.with(getContext())
                    .load(info.getImage_urls().get(0))
                    .apply(optionsSingle)
                    .into(imgCover);
        }else{

            // When there is no usable list, a request is still made into imgCover with the same
            // options. Glide replaces any earlier request on that view.
            Glide.with(getContext())
                    .load("")
                    .apply(optionsSingle)
                    .into(imgCover);
        }

        initCommentView();
        handleContent(info);

    }


}
