/*
 * Shows a forwarded course post from a CourseDetailBean. Construction inflates the layout and
 * binds the header, the forward text, the content text and the forward container into inherited
 * fields. initView fills the course header and makes taps on the container report to the inherited
 * menu listener. It then renders the original post's content and writes the forward text into
 * tvForwardContent.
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

public class FeedForwardCourseDetailView extends BaseFeedView {

    public FeedForwardCourseDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedForwardCourseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedForwardCourseDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_forward_course_detail_view, this);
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

        // Setting a click listener replaces any earlier one, so calling initView again on the same
        // view does not stack handlers.
        llForwardContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap for which isFastClick(400) returns true is dropped here, before the
                // callback is reached.
                if (ClickCheckUtils.isFastClick(400)) {
                    return;
                }
                // If no menu listener has been set, the tap does nothing.
                if (onMenuClickListener != null) {
                    onMenuClickListener.onForwardLayoutClicked();
                }
            }
        });

        handleOrigFeedContent(data);
        handleforwardContent(data, tvForwardContent);
    }
}
