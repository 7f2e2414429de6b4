/*
 * Shows the detail of a course post from a CourseDetailBean. Construction inflates the layout and
 * binds the inherited header and text fields. initView fills them through two base-class calls:
 * the course header first, then the text.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.bean.feed.CourseDetailBean;
import com.evredor.view.feed.BaseFeedView;

public class FeedCourseDetailView extends BaseFeedView {
    public FeedCourseDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedCourseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedCourseDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from all three constructors after super. Only the header and text views are bound here;
     * no play widget or image container is.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_course_detail_view, this);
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
