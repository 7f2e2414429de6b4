/*
 * Text view that scrolls its own content by touch and hands vertical drags to its parent only when
 * the text is already at its end in the drag direction. The constructors install
 * ScrollingMovementMethod. onTouchEvent only adjusts the parent's intercept flag, then lets the
 * superclass do the scrolling.
 */
package com.evredor.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {

    private float lastScrollY = 0f;

    public ScrollTextView(Context context) {
        super(context);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Text that fits within maxLines does not scroll, so the parent keeps its normal
        // interception.
        if (getLineCount() > getMaxLines()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastScrollY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // totalLine is the largest scroll offset in pixels. With line height 40, 10 lines
                // and maxLines 4 it is 400 - 160 = 240. A finger moving up at scrollY 237 gives
                // off = 3, which is under the 5-pixel tolerance, so the parent may take the drag.
                int totalHeight = getLineHeight() * getLineCount();
                int scrollHeight = getLineHeight() * getMaxLines();
                int totalLine = totalHeight - scrollHeight;
                float nowY = event.getRawY();
                //上划情况
                float offset = lastScrollY - nowY;
                if (offset > 0) {
                    //上划把父控件拦截
                    int off = totalLine - getScrollY();
                    if (Math.abs(off) < 5){
                        //实际滑到底的时候把父控件拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (offset < 0){
                    //下划判断
                    if (getScrollY() == 0){
                        //实际滑到最顶部的时候下划把父控件拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Each move is compared only against the previous event, not against the initial
                // touch.
                lastScrollY = event.getRawY();
            } else {
                // Any other action, such as up or cancel, lets the parent intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
