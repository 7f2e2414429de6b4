// Stand-in for Alibaba OpenIM's ViewScroller: a horizontally paging container.
package com.alibaba.mobileim.fundamental.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ViewScroller extends HorizontalScrollView {
    public ViewScroller(Context context) {
        super(context);
    }

    public ViewScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
