/*
 * Shows a forwarded post built from a DynamicDetailBean. Construction inflates the layout and
 * binds the header widgets, the forward text view and the forward container into inherited fields.
 * initView fills the common header and makes taps on the container report to the inherited menu
 * listener. It then adds the core view for the forwarded item and sets the forward text.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.feed.BaseFeedView;

public class FeedForwardDetailView extends BaseFeedView {

    public FeedForwardDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedForwardDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedForwardDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_forward_detail_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        llPeopleInfo = findViewById(R.id.ll_people_info);
        followView = findViewById(R.id.follow);
        tvLanguages = findViewById(R.id.tv_post_time);
        tvForwardContent = findViewById(R.id.tv_forward_content);
        llForwardContainer = findViewById(R.id.ll_forward_container);
    }

    public void initView(DynamicDetailBean data) {
        initFeedDetailCommonView(data);

        llForwardContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isFastClick(400) flags return here, and a tap is only reported when a
                // menu listener is set. A later initView call replaces this listener rather than
                // adding a second one.
                if (ClickCheckUtils.isFastClick(400)) {
                    return;
                }
                if (onMenuClickListener != null) {
                    onMenuClickListener.onForwardLayoutClicked();
                }
            }
        });

        addView(data);
        handleforwardContent(data, tvForwardContent);
    }

    /**
     * Overloads ViewGroup.addView by parameter type only. It attaches nothing itself; it passes
     * the bean together with its getType_info value to addFeedCoreView.
     */
    private void addView(DynamicDetailBean data) {
        addFeedCoreView(data, data.getType_info());
    }
}
