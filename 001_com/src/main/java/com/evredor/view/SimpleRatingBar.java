/*
 * Draws five star paths computed from the view size and fills the first round(rating) of them.
 * Touch down, move and up map the x position to a whole star count. setRating clamps the value to
 * 0-5, repaints and notifies the listener, marking whether the change came from touch.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of 5 outlined stars filled up to the rating (whole stars); tapping or sliding sets the rating and
 * tells the listener.
 */
public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Kept between 0 and 5 by setRating.
     */
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFE0E0E0);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFFFFB400);
    }

    /** Outline colour of the stars. */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Programmatic changes still notify the listener, with fromUser false.
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        // Example: 7 becomes 5 and -1 becomes 0.
        rating = Math.max(0, Math.min(NUM_STARS, value));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored only when the view is both not clickable and disabled.
        if (!isClickable() && !isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Each star owns a fifth of the width and ceil rounds up to whole stars: on a 250px
            // bar, x = 120 gives ceil(120 / 50) = 3, x = 0 gives 0, and x past the right edge is
            // clamped to 5 by setRating.
            float value = (float) Math.ceil(event.getX() / (getWidth() / (float) NUM_STARS));
            // The listener fires only when the star count actually changes, not on every move
            // event.
            if (value != rating) {
                setRating(value, true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star cell is a square no larger than a fifth of the width or the full height, so
        // stars keep their shape in wide or tall views; cells start at the left edge.
        float size = Math.min(getWidth() / (float) NUM_STARS, getHeight());
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = size * i + size / 2;
            float cy = getHeight() / 2f;
            star.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points 36 degrees apart, starting straight up at minus 90 degrees,
                // alternating between an outer radius of 0.45 and an inner radius of 0.2 of the
                // cell, trace a five-pointed star.
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float r = k % 2 == 0 ? size * 0.45f : size * 0.2f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (k == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // A star is filled when its index is below the rounded rating, so a rating of 3.5
            // fills four stars because Math.round gives 4.
            canvas.drawPath(star, i < Math.round(rating) ? fillPaint : emptyPaint);
            // The outline is drawn after the fill so it stays visible.
            canvas.drawPath(star, borderPaint);
        }
    }
}
