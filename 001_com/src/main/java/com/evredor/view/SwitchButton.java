/*
 * Stores one checked flag and redraws from it: the track colour and the thumb's side both follow
 * the flag. A click flips the flag and then notifies the listener, while setChecked only changes
 * the state and redraws, without notifying.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style on/off switch: a pill track (green when on) with a round thumb; a tap flips it and
 * tells the listener.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        // Defaults to 50 x 30dp when the parent leaves the size open; resolveSize keeps an exact
        // size or caps the default at an at-most limit.
        setMeasuredDimension(resolveSize((int) (50 * dp), widthMeasureSpec), resolveSize((int) (30 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(checked ? 0xFF4CD964 : 0xFFE5E5E5);
        // A corner radius of half the height makes the track ends full semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // Making the thumb 2px smaller than the track's half height leaves a rim of track around
        // it.
        float r = h / 2 - 2;
        // The thumb's centre sits half a height from the right edge when on and from the left edge
        // when off; in a 150 x 90px view that is x = 105 or x = 45.
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, r, paint);
    }
}
