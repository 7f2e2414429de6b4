/*
 * Renders a dialect-course post from a CourseDetailBean using its own layout. The constructors
 * inflate that layout and bind the header and text widgets. initView then fills the course header
 * and the post text through base-class helpers, in that order.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.bean.feed.CourseDetailBean;
import com.evredor.view.feed.BaseFeedView;

public class FeedDialectCourseDetailView extends BaseFeedView {
    public FeedDialectCourseDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedDialectCourseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedDialectCourseDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from each constructor once super has run. This way the fields that initView reads are
     * set before any data can be bound.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_dialect_course_detail_view, this);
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
