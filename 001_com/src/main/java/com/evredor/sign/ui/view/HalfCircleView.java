/*
 * Draws a filled rectangle in a colour taken from styled attributes, then clears a circle from it,
 * leaving a round notch on the left or right edge. The constructor reads the colour and the side,
 * and onSizeChanged records the size and sets the radius to the width. onDraw paints into an
 * offscreen layer, so the clear removes only what this view drew.
 */
package com.evredor.sign.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;

/**
 * 半圆缺口view：先画满矩形背景，再用CLEAR模式挖去一个圆
 **/

public class HalfCircleView extends View {

    private int color;//背景色
    private int direction;//圆形的位置

    private Paint paint;

    private int width;
    private int height;
    private int radius;

    public HalfCircleView(Context context) {
        this(context, null);
    }

    public HalfCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HalfCircleView);
        // Both attributes are read by index rather than by name, and each falls back to 0 when
        // missing. A direction of 0 puts the notch on the left edge.
        color = ta.getInt(1, 0);
        direction = ta.getInt(0, 0);
        ta.recycle();

        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        radius = w;//半径=宽度
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The circle is centred on the chosen edge at mid-height, with a radius equal to the
        // width. For example, with w=20, h=60 and direction 1, the circle is centred at (20,30)
        // and clears a notch spanning y 10 to 50.
        canvas.drawCircle(direction == 0 ? 0 : width, height / 2, radius, paint);
        // Resetting the mode is needed so that the next onDraw fills the rectangle normally
        // instead of clearing it.
        paint.setXfermode(null);
        canvas.restoreToCount(save);
    }

}
