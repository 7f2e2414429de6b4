/*
 * Paints a rectangle from the left edge whose width is the stored percentage of the view width,
 * then lets the text view draw its text on top; setProgress clamps the value and repaints.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button whose background fills from the left as the progress (0-100) grows.
 */
public class ProgressButton extends AppCompatTextView {

    private final Paint paint = new Paint();
    private int progress;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x332A9FE4);
        setGravity(android.view.Gravity.CENTER);
    }

    public void setProgress(int progress) {
        // Clamped to 0-100, so 150 draws a full fill and -5 draws nothing.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text stays above the fill; at progress 40 on a 200px
        // button the fill ends at x = 80.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        super.onDraw(canvas);
    }
}
