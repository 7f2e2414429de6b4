/*
 * Horizontal LinearLayout of NUM_STARS equal-width StarView children. setRating clamps the value
 * and fills the first round(rating) stars. While scrollable, each touch event maps its x position
 * to a whole-star rating through setRating. StarView draws a 5-pointed star centred in its bounds,
 * in gold or grey.
 */
package com.evredor.view.ratingBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of 5 star views; stars up to the rating are filled. While scrollable a touch sets the rating.
 */
public class BaseRatingBar extends LinearLayout {

    protected static final int NUM_STARS = 5;
    protected float rating;
    private boolean scrollable = true;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < NUM_STARS; i++) {
            // Width 0 with weight 1 splits the bar's width evenly among the stars, which
            // onTouchEvent relies on when it divides the width by NUM_STARS.
            addView(new StarView(context), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setRating(float rating) {
        // The rating is clamped to 0..5 and then rounded for display: a rating of 2.4 fills 2
        // stars, 2.5 fills 3, and 7 is stored as 5.
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        for (int i = 0; i < getChildCount(); i++) {
            ((StarView) getChildAt(i)).setFilled(i < Math.round(this.rating));
        }
    }

    public float getRating() {
        return rating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) {
            // Returning false means the bar does not consume the touch when it is not scrollable,
            // so the rating stays unchanged.
            return false;
        }
        // The x position is divided by the star width and rounded up. For a 500 px bar and x=230,
        // 230/100=2.3 rounds to 3 stars. x=0 gives 0, and points past either edge are clamped by
        // setRating.
        setRating((float) Math.ceil(event.getX() / (getWidth() / (float) NUM_STARS)));
        return true;
    }

    /** One star, drawn filled (gold) or empty (grey). */
    static class StarView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean filled;

        StarView(Context context) {
            super(context);
        }

        void setFilled(boolean filled) {
            this.filled = filled;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The smaller side is used so the star fits in a cell that is not square.
            float size = Math.min(getWidth(), getHeight());
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            path.reset();
            for (int k = 0; k < 10; k++) {
                // The 10 vertices are 36 degrees apart, and the -pi/2 offset puts vertex 0
                // straight above the centre.
                double angle = Math.PI / 5 * k - Math.PI / 2;
                // Even vertices are the outer points at 45% of size and odd vertices the inner
                // corners at 20%, which alternate to form the star.
                float r = k % 2 == 0 ? size * 0.45f : size * 0.2f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(filled ? 0xFFFFB400 : 0xFFE0E0E0);
            canvas.drawPath(path, paint);
        }
    }
}
