/*
 * Clips the image drawing to a rounded rectangle rebuilt from the view size on each draw. The
 * corner radii come from radii(), which subclasses override to round only some corners. The
 * setters change the radii and redraw.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose corners are clipped round (radius roundWidth x roundHeight, 5dp by default).
 */
public class RoundAngleImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Protected so subclasses can set them in their constructors; roundWidth is each corner's x
     * radius and roundHeight its y radius.
     */
    protected float roundWidth;
    protected float roundHeight;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundWidth = roundHeight = 5 * context.getResources().getDisplayMetrics().density;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
        invalidate();
    }

    public void setRoundHeight(float roundHeight) {
        this.roundHeight = roundHeight;
        invalidate();
    }

    /** Corner radii for path.addRoundRect, clockwise from the top left. */
    protected float[] radii() {
        // Eight values, an x and a y radius for each corner, as addRoundRect requires.
        return new float[]{roundWidth, roundHeight, roundWidth, roundHeight, roundWidth, roundHeight, roundWidth, roundHeight};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii(), Path.Direction.CW);
        // Saving and restoring around the clip limits it to the image drawing, so later drawing on
        // the same canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
