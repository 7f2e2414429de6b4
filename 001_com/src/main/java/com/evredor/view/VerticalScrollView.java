/*
 * Reports bottom state on every scroll change, not only when it flips, and reports nothing while
 * no listener is set.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener whether it is scrolled to the bottom after every scroll.
 */
public class VerticalScrollView extends ScrollView {

    public interface OnScrollToBottomListener {
        void onScrollToBottom();

        void onNotScrollToBottom();
    }

    private OnScrollToBottomListener listener;

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollToBottomListener(OnScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // canScrollVertically(1) asks whether the view can still move downward, so false means
            // the bottom edge has been reached.
            if (canScrollVertically(1)) {
                listener.onNotScrollToBottom();
            } else {
                listener.onScrollToBottom();
            }
        }
    }
}
