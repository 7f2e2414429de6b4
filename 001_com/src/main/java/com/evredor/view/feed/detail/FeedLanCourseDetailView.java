/*
 * Renders a language-course post from a CourseDetailBean. The constructors inflate the layout and
 * bind the header and text widgets into inherited fields. initView fills the course header through
 * the base class and then handles the text content.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.bean.feed.CourseDetailBean;
import com.evredor.view.feed.BaseFeedView;

public class FeedLanCourseDetailView extends BaseFeedView {
    public FeedLanCourseDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedLanCourseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedLanCourseDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this after super, so the fields are bound before initView can run.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_lan_course_detail_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        llPeopleInfo = findViewById(R.id.ll_people_info);
        followView = findViewById(R.id.follow);
        tvLanguages = findViewById(R.id.tv_post_time);
        tvContent = findViewById(R.id.tv_content);
    }

    public void initView(CourseDetailBean data) {
        initFeedCourseDetailView(data);

        handleContent(data);
    }
}
