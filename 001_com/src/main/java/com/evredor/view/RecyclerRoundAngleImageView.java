/*
 * Image view for recycled list rows that drops its drawable while detached from the window. On
 * reattach it puts the drawable back, unless something new was bound in the meantime.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Round-cornered image view for list rows; drops its drawable when detached and restores it if reattached without rebinding.
 */
public class RecyclerRoundAngleImageView extends RoundAngleImageView {

    private Drawable mDetachedDrawable;

    public RecyclerRoundAngleImageView(Context context) {
        this(context, null);
    }

    public RecyclerRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A drawable set while detached, for example by rebinding the row, wins over the saved
        // one.
        if (mDetachedDrawable != null && getDrawable() == null) {
            setImageDrawable(mDetachedDrawable);
        }
        mDetachedDrawable = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDetachedDrawable = getDrawable();
        // Drops the view's reference to the image while it is off screen.
        setImageDrawable(null);
    }
}
