/*
 * Binds the core of a feed item that points to a course, from either FeedInfo or
 * DynamicDetailBean. After init inflates the layout and finds the text, course-name and cover
 * views, each initView builds a course title from the activity code, loads the first image as the
 * cover and then binds the text through handleOrigFeedContent. The two overloads run the same
 * steps on the two data types.
 */
package com.evredor.view.feed.coreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.mentionviews.RichTextView;

/**
 * Feed 课程视图
 */
public class FeedCoreCourseView extends BaseFeedView {

    public FeedCoreCourseView(Context context) {
        super(context);
        init(context);
    }

    public FeedCoreCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedCoreCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_core_course, this);

        tvContent = (RichTextView) findViewById(R.id.tv_content);
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        imgCover = (RoundAngleImageView) findViewById(R.id.img_cover);
    }

    /**
     * 初始化数据
     * @param info
     */
    public void initView(FeedInfo info){

        // The first three characters of the activity code select a language string resource, and
        // the whole code is formatted as a lesson name. The title joins the two with a dot, so
        // language X and lesson Y give "X.Y". A code shorter than three characters makes substring
        // throw StringIndexOutOfBoundsException, and a null code or activity code throws
        // NullPointerException.
        String languageName = getContext().getString(StringUtil.getLanguage(info.getCode().getActivity_code().substring(0, 3)));
        String lessonName = StringUtil.formatLesson(getContext(), info.getCode().getActivity_code());
        tvCourseName.setText(languageName + "." + lessonName);

        // Only the first URL is used. With no valid list, a request is still made into imgCover.
        if (CommonUtils.isListValid(info.getImage_urls())) {
            Glide.with(getContext()).load(info.getImage_urls().get(0)).apply(optionsSingle).into(imgCover);
        }else{
            Glide.with(getContext()).load("").apply(optionsSingle).into(imgCover);
        }

        handleOrigFeedContent(info);
    }

    /**
     * Runs the same steps as the FeedInfo overload, reading the course code and images from a
     * DynamicDetailBean.
     */
    public void initView(DynamicDetailBean detailBean){
        String languageName = getContext().getString(StringUtil.getLanguage(detailBean.getCode().getActivity_code().substring(0, 3)));
        String lessonName = StringUtil.formatLesson(getContext(), detailBean.getCode().getActivity_code());
        tvCourseName.setText(languageName + "." + lessonName);

        if (CommonUtils.isListValid(detailBean.getImage_urls())) {
            Glide.with(getContext()).load(detailBean.getImage_urls().get(0)).apply(optionsSingle).into(imgCover);
        }else{
            Glide.with(getContext()).load("").apply(optionsSingle).into(imgCover);
        }

        handleOrigFeedContent(detailBean);
    }

}
