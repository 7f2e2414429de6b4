/*
 * Shows a forwarded dialect-course post from a CourseDetailBean. The constructors inflate the
 * layout and bind the header, the forward text, the content text and the forward container.
 * initView fills the course header and wires the container to the inherited menu listener. It then
 * renders the original post and places the forward text in tvForwardContent, in that order.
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

public class FeedForwardDialectCourseDetailView extends BaseFeedView {
    public FeedForwardDialectCourseDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedForwardDialectCourseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedForwardDialectCourseDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_forward_dialect_course_detail_view, this);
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

        // Each call installs a fresh listener in place of the old one, so binding new data leaves
        // exactly one handler on the container.
        llForwardContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns without reporting when isFastClick(400) is true. It also skips the
                // callback when no menu listener is attached.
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
