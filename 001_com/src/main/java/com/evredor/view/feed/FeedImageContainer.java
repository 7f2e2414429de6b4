/*
 * Frame layout that measures its height under the same constraint as its width.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 为确保图片展示为正方形
 */
public class FeedImageContainer extends FrameLayout {
    public FeedImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FeedImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedImageContainer(Context context) {
        super(context);
    }


    /**
     * widthMeasureSpec is passed twice, so for an exact width of 300 px the height is also
     * measured as exactly 300 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

          }
}
