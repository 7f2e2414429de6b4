/*
 * Acts on the first child only. While the scroll view cannot scroll further in the drag direction,
 * finger moves become translationY on that child instead of scrolling. On release or cancel the
 * child animates back to 0 over 300ms.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that rebounds: its content can be dragged past the ends and springs back on release
 * (at half the finger distance).
 */
public class ReboundScrollView extends ScrollView {

    /**
     * Y of the previous touch event, or -1 when no gesture is in progress, so the first move
     * yields no jump.
     */
    private float lastY = -1;

    public ReboundScrollView(Context context) {
        this(context, null);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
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
                // Keeps translating while the child is displaced even if the finger reverses, so
                // dragging back toward the edge shrinks the offset; a 40px downward move at the
                // top adds 20px.
                if ((atTop && (dy > 0 || t > 0)) || (atBottom && (dy < 0 || t < 0))) {
                    content.setTranslationY(t + dy / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(300).start();
                }
                break;
            default:
                // ACTION_DOWN and other actions record the start Y for the next move.
                lastY = ev.getY();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
