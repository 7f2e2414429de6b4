/*
 * FrameLayout whose background corners RoundViewDelegate reshapes every time the view's size
 * changes, because the radius it uses depends on the current height.
 */
package com.evredor.view.roundview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FrameLayout drawn on a rounded background (see RoundViewDelegate).
 */
public class RoundFrameLayout extends android.widget.FrameLayout {

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Called after super, by which point getHeight already returns the new height that the
        // delegate turns into the corner radius.
        RoundViewDelegate.apply(this);
    }
}
