package com.evredor.view.ratingBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rating bar that can reveal its stars one after another with a pop (scale) animation.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides all stars, ready for setRatingAnim. */
    public void setChildInvisible() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

    /** Sets the rating and pops the stars in, 150 ms apart. */
    public void setRatingAnim(float rating) {
        // The fill states are set before the stars reappear.
        setRating(rating);
        for (int i = 0; i < getChildCount(); i++) {
            View star = getChildAt(i);
            // Each star starts at scale 0 and is made visible, so it grows from nothing even after
            // setChildInvisible.
            star.setScaleX(0f);
            star.setScaleY(0f);
            star.setVisibility(View.VISIBLE);
            // Star i starts 150·i ms late. The fifth star begins at 600 ms and ends at 800 ms.
            star.animate().scaleX(1f).scaleY(1f).setStartDelay(150L * i).setDuration(200).start();
        }
    }
}
