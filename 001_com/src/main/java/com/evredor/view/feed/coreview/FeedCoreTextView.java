/*
 * Binds the core of a text-only feed item: init inflates the layout and finds only the text view,
 * and both initView overloads pass their data straight to the inherited handleOrigFeedContent.
 */
package com.evredor.view.feed.coreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedCoreTextView extends BaseFeedView {

    public FeedCoreTextView(Context context) {
        super(context);
        init(context);
    }

    public FeedCoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedCoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_core_text, this);

        // tvContent is the only child looked up here, so neither initView binds anything of its
        // own beyond handleOrigFeedContent.
        tvContent = (RichTextView) findViewById(R.id.tv_content);
    }

    /**
     * 初始化数据
     * @param info
     */
    public void initView(FeedInfo info){

        handleOrigFeedContent(info);
    }

    /**
     * 初始化数据
     * @param dynamic
     */
    public void initView(DynamicDetailBean dynamic){

        handleOrigFeedContent(dynamic);
    }
}
