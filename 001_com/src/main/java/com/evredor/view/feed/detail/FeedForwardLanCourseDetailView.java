/*
 * Shows a forwarded language-course post from a CourseDetailBean. Construction inflates the layout
 * and binds the header widgets, the forward and content text views and the forward container into
 * inherited fields. initView fills the course header, routes container taps to the inherited menu
 * listener, then renders the original content followed by the forward text.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.bean.feed.CourseDetailBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.feed.BaseFeedView;

public class FeedForwardLanCourseDetailView extends BaseFeedView {
    
    public FeedForwardLanCourseDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedForwardLanCourseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedForwardLanCourseDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_forward_lan_course_detail_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        llPeopleInfo = findViewById(R.id.ll_people_info);
        followView = findViewById(R.id.follow);
        tvLanguages = findViewById(R.id.tv_post_time);
        tvForwardContent = findViewById(R.id.tv_forward_content);
        tvContent = findViewById(R.id.tv_content);
        llForwardContainer = findViewById(R.id.ll_forward_container);
    }

    public void initView(CourseDetailBean data) {
        initFeedCourseDetailView(data);

        // Only one click listener is kept by a view, so this replaces whatever a previous initView
        // call installed.
        llForwardContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored when isFastClick(400) says so. It is only passed on when
                // onMenuClickListener has been set.
                if (ClickCheckUtils.isFastClick(400)) {
                    return;
                }
                if (onMenuClickListener != null) {
                    onMenuClickListener.onForwardLayoutClicked();
                }
            }
        });

        handleOrigFeedContent(data);
        handleforwardContent(data, tvForwardContent);
    }
}
