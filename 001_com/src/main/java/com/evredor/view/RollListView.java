/*
 * List view that ignores drag gestures and, by default, keeps touches away from its rows.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class RollListView extends ListView {

    public boolean blockTouchDown = true;

    public RollListView(Context context) {
        super(context);
    }

    public RollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every move event is consumed without being dispatched, so neither the list nor its rows
        // scroll or track drags.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting the down event sends the rest of the gesture to the list itself, so rows
        // get no presses or clicks; setBlockTouchDown(false) lets them through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && blockTouchDown) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setBlockTouchDown(boolean blockTouchDown) {
        this.blockTouchDown = blockTouchDown;
    }
}
