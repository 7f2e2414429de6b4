/*
 * AppCompatTextView that reapplies RoundViewDelegate's rounded background whenever its size
 * changes, so the corners track the current height.
 */
package com.evredor.view.roundview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView drawn on a rounded background (see RoundViewDelegate).
 */
public class RoundTextView extends androidx.appcompat.widget.AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The delegate reads getHeight, which already reflects the new size once super has run.
        RoundViewDelegate.apply(this);
    }
}
