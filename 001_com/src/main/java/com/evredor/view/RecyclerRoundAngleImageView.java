package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round-cornered image view for list rows; drops its drawable when detached so recycled rows free the bitmap.
 */
public class RecyclerRoundAngleImageView extends RoundAngleImageView {

    public RecyclerRoundAngleImageView(Context context) {
        this(context, null);
    }

    public RecyclerRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Not restored on reattach; the adapter must set the image again when it binds the row.
        setImageDrawable(null);
    }
}
