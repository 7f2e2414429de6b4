/*
 * Draws a white filled shape under a transparent band; its top edge falls from the left at a
 * configurable angle and bends through an arc into the right edge. The constructor reads the angle
 * and the band height, onMeasure derives the arc radius and the view height from the width, and
 * onDraw traces the outline from those values.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;

/**
 * 自定义组件(贝塞尔右边)
 */
public class BezierRightView extends View {

    private static final int EXTRA_PADDING_BOTTOM = 10;//额外下拉的高度
    private static final int HEADER_STRAIGHT_HEIGHT = 360;
    private static final int ANGLE = 20;

    private int mWidth;
    private int mHeight;
    private Paint paint;
    private Path path;
    private int bottomPadding = HEADER_STRAIGHT_HEIGHT;
    private int degress;
    private double arc;
    private double radius;

    public BezierRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 1 is read as a pixel dimension for the band height (default 360), and index 0 as
        // an angle in degrees (default 20).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BezierRightView);
        bottomPadding = ta.getDimensionPixelSize(1, HEADER_STRAIGHT_HEIGHT);
        degress = ta.getInt(0, ANGLE);
        arc = degress * (Math.PI / 180);
        init();
    }


    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(5f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // r = W·tan(a)/(tan(a)+1+1/cos(a)); with W=1080 and 20 degrees, r is about 162, and the
        // height is 360+323.8+10 truncated to 693.
        radius = Math.tan(arc) * mWidth * mWidth / (Math.tan(arc) * mWidth + mWidth +
                mWidth / Math.cos(arc));
        mHeight = (int) (bottomPadding + 2 * radius + EXTRA_PADDING_BOTTOM);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reset first, so each redraw builds the shape afresh.
        path.reset();
        path.moveTo(0, bottomPadding);
        // With those numbers the line ends near (863, bottomPadding+314), the same point where the
        // arc starts, so the edge has no step.
        path.lineTo((float) ((mWidth - radius) * Math.cos(arc)), (float) (bottomPadding + (mWidth - radius) * Math.sin(arc)));
        RectF rectF = new RectF((float) (mWidth - radius * 2), bottomPadding, mWidth, (float) (bottomPadding + radius * 2));
        // The arc's box is the 2r square at the right edge, with its top at bottomPadding; the arc
        // runs from degress+90 back to 0 and ends on the right edge, r below bottomPadding.
        path.arcTo(rectF, (float) (degress + 90), -(degress + 90));
        path.lineTo(mWidth, mHeight);
        path.lineTo(0, mHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
