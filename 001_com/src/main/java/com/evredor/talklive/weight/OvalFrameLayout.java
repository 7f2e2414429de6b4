/*
 * A FrameLayout whose drawing is clipped to a rectangle with rounded left corners and square right
 * corners. Each onDraw builds a path the size of the view from the corner radii and clips the
 * canvas to it before the normal drawing.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.utils.DensityUtil;

public class OvalFrameLayout extends FrameLayout {

    /**
     * Pairs of x and y radii in the order top-left, top-right, bottom-right, bottom-left, so only
     * the two left corners are rounded by 50 dp.
     */
    private float radii[] = new float[]{
            DensityUtil.dp2px(50),DensityUtil.dp2px(50),
            0,0,
            0,0,
            DensityUtil.dp2px(50),DensityUtil.dp2px(50),
    };

    public OvalFrameLayout(@NonNull Context context) {
        super(context);
    }

    public OvalFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OvalFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        RectF rectF = new RectF(0, 0, w, h);
        path.addRoundRect(rectF,radii, Path.Direction.CW);
        // The clip is set before super.onDraw so what it draws stays inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
