/*
 * Draws the normal image through a circular clip, then fills the same circle with the masking
 * colour when one is set.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to a circle, optionally covered by a masking colour.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path path = new Path();
    private int maskingColor;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre crop makes the image cover the whole view, so the circle has no empty edges.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setMaskingColor(int maskingColor) {
        this.maskingColor = maskingColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The radius is half the shorter side, so a 100x60 view gets a circle of radius 30 in its
        // centre.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // A colour of 0, the default, means no mask; a semi-transparent colour tints the circle
        // and an opaque one hides the image.
        if (maskingColor != 0) {
            canvas.drawColor(maskingColor);
        }
        // Restoring to the saved count removes the clip for whatever draws after this view.
        canvas.restoreToCount(save);
    }
}
