/*
 * Moves the first child's translationY when the finger drags beyond the top or bottom scroll
 * limit, and consumes those moves so the ScrollView does not scroll. It animates the child back to
 * 0 on release or cancel.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose content can be pulled past its ends (at half the finger distance) and springs
 * back when released.
 */
public class BounceScrollView extends ScrollView {

    /**
     * -1 marks that there is no previous point, so the first move after a reset gives a delta of
     * 0.
     */
    private float lastY = -1;

    public BounceScrollView(Context context) {
        this(context, null);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        android.view.View content = getChildAt(0);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = lastY == -1 ? 0 : y - lastY;
                lastY = y;
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                float t = content.getTranslationY();
                // The over-pull continues while an offset remains, so dragging back reduces it.
                // For example, a 40px downward drag at the top moves the content by 20px.
                if ((atTop && (dy > 0 || t > 0)) || (atBottom && (dy < 0 || t < 0))) {
                    content.setTranslationY(t + dy / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (content.getTranslationY() != 0) {
                    // Springs back over 300 ms.
                    content.animate().translationY(0).setDuration(300).start();
                }
                break;
            default:
                // Other actions, such as the initial down, record the touch point as the base for
                // the next move.
                lastY = ev.getY();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
