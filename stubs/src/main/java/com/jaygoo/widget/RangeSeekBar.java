// Stand-in for RangeSeekBar (com.jaygoo.widget): a seek bar with one thumb and a text bubble over it; draggable while enabled.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    /**
     * Reports a single value and has no start or stop tracking calls, unlike the library's
     * listener, which passes left and right values and reports touch start and stop.
     */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float value, boolean isFromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float min = 0f;
    private float max = 100f;
    private float value;
    private String indicatorText;
    private int progressColor = 0xFF4BD962;
    private int trackColor = 0xFFD7D7D7;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public void setRange(float min, float max) {
        this.min = min;
        // A max at or below min is raised to just above min here, where the library's setRange
        // throws IllegalArgumentException.
        this.max = Math.max(min + 1e-6f, max);
        setProgress(value);
    }

    public void setProgress(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public float getProgress() {
        return value;
    }

    /** Text shown in the bubble over the thumb (null hides the bubble). */
    public void setIndicatorText(String text) {
        indicatorText = text;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (dp(indicatorText == null ? 20 : 44)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float thumbRadius() {
        return dp(8);
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - dp(10);
        float left = trackLeft(), right = trackRight();
        float x = left + (value - min) / (max - min) * (right - left);
        float half = dp(2);
        paint.setColor(trackColor);
        rect.set(left, cy - half, right, cy + half);
        canvas.drawRoundRect(rect, half, half, paint);
        paint.setColor(progressColor);
        rect.set(left, cy - half, x, cy + half);
        canvas.drawRoundRect(rect, half, half, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressColor);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setStyle(Paint.Style.FILL);
        if (indicatorText != null) {
            float w = paint.measureText(indicatorText) + dp(12);
            float bottom = cy - thumbRadius() - dp(4);
            rect.set(x - w / 2, bottom - dp(20), x + w / 2, bottom);
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, dp(4), dp(4), paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(indicatorText, x, rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                float fraction = (event.getX() - trackLeft()) / Math.max(1f, trackRight() - trackLeft());
                setProgress(min + Math.max(0f, Math.min(1f, fraction)) * (max - min));
                if (listener != null) listener.onRangeChanged(this, value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }
}
