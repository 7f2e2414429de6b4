/*
 * Draws a faint full ring with a white arc over it, whose sweep is progress divided by max. Both
 * setters clamp their input and redraw. ClockInActivity sets max to 60 and progress to the seconds
 * recorded.
 */
package com.evredor.clockin.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音时长的圆环进度
 */
public class CircleProgressBar extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A stroke of 3 dp in pixels, shared by both paints; at density 3 this is 9 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        // Zero or a negative value becomes 1, so onDraw never divides by zero.
        this.max = max > 0 ? max : 1;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamped into 0..max. With max 60, 75 becomes 60 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the ring is not clipped at the view's edges.
        float half = bgPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The background ring is drawn first so the arc lands on top of it. With progress 15 of
        // max 60, the arc sweeps 90 degrees.
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // 从12点方向顺时针画出已录时长
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
    }
}
