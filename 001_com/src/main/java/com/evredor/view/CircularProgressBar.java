/*
 * Draws a full grey track ring and, over it, a rounded arc that starts at 12 o'clock and sweeps
 * clockwise in proportion to the progress, with optional text centred inside. The progress colour
 * comes from setProgress(int, int) or from setEnabled, whichever ran last.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress (0-100) with an optional text in the middle; grey while disabled.
 */
public class CircularProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String indicatorText;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3dp and the text 11sp, converted to pixels with the screen density and the
        // scaled font density.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF2A9FE4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF333333);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 draws a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** The progress drawn in the given color (an ARGB int, so -1 is white). */
    public void setProgress(int progress, int color) {
        progressPaint.setColor(color);
        setProgress(progress);
    }

    public void setIndicatorText(String text) {
        this.indicatorText = text;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Replaces any colour passed to setProgress(int, int) with the enabled blue or the
        // disabled grey.
        progressPaint.setColor(enabled ? 0xFF2A9FE4 : 0xFFBBBBBB);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressPaint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke width on each side, so the stroke stays inside the
        // padded area and is not cut off at the view edges.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half,
                getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is the top; progress 25 gives a 90-degree sweep that ends at 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        if (indicatorText != null) {
            // Subtracting half of descent plus ascent moves the baseline so the text's vertical
            // middle sits at the ring centre.
            canvas.drawText(indicatorText, oval.centerX(), oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2,
                    textPaint);
        }
    }
}
