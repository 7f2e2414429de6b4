/*
 * A FrameLayout that offers each ACTION_DOWN to a registered callback before its children. If the
 * callback returns true, the layout reports the event as handled and the children never get that
 * down. Every other action, and any down the callback declines or that comes with no callback set,
 * goes through normal FrameLayout dispatch.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DispachLayout extends FrameLayout {
    public DispachLayout(Context context) {
        super(context);
    }

    public DispachLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispachLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DispachLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private MotionEventDispatcher callBack;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (callBack != null) {
                    if (callBack.actionDown(event)) {
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Passing null removes the callback and restores plain dispatch.
     */
    public void setCallBack(MotionEventDispatcher callBack) {
        this.callBack = callBack;
    }

    public interface MotionEventDispatcher {


        /**
         * Returns true to consume the down event before the children see it.
         */
        boolean actionDown(MotionEvent event);
    }
}
