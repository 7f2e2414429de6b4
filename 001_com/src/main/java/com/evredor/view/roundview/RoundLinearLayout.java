/*
 * LinearLayout that hands itself to RoundViewDelegate on each size change, so the background's
 * corner radius follows the current height.
 */
package com.evredor.view.roundview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * LinearLayout drawn on a rounded background (see RoundViewDelegate).
 */
public class RoundLinearLayout extends android.widget.LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Called after super, by which point getHeight already holds the new height that the
        // delegate turns into the radius.
        RoundViewDelegate.apply(this);
    }
}
