/*
 * Lets a scrollable view inside a scrolling parent keep vertical drags while it can still scroll
 * in the drag direction, and hands drags back to the parent at either end. Returning false leaves
 * the event for the view's own handling.
 */
package com.evredor.course.ui.view.listener;

import android.view.MotionEvent;
import android.view.View;

public class ScrollingTextViewTouchListener implements View.OnTouchListener {

    private float mLastTouchY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean canScrollVertically_up = v.canScrollVertically(-1);
        boolean canScrollVertically_down = v.canScrollVertically(1);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastTouchY = event.getY();
            v.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentY = event.getY();
            // mLastTouchY is set only on ACTION_DOWN, so dy is measured from the press point. For
            // example, 200 then 150 gives 50, a drag upward, so the parent is blocked only while
            // the view can scroll down.
            float dy = mLastTouchY - currentY;
            if (dy > 0) {
                v.getParent().requestDisallowInterceptTouchEvent(canScrollVertically_down);
            } else {
                v.getParent().requestDisallowInterceptTouchEvent(canScrollVertically_up);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
