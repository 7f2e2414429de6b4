/*
 * Draws a vertical line with evenly spaced dots, one per module, centred across the view's width.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical connector beside a chapter module: one dot per part of the module, joined by a line.
 */
public class ModuleLinesView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int moduleNum;

    public ModuleLinesView(Context context) {
        this(context, null);
    }

    public ModuleLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFDDDDDD);
        // The stroke width is 2 dp, converted to pixels through the screen density.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setModuleNum(int moduleNum) {
        this.moduleNum = moduleNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (moduleNum <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        // The height is split into moduleNum equal slices, with a dot at the centre of each: a
        // height of 300 with 3 modules gives dots at 50, 150 and 250 and a line from 50 to 250.
        float step = getHeight() / (float) moduleNum;
        canvas.drawLine(cx, step / 2, cx, getHeight() - step / 2, paint);
        float r = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < moduleNum; i++) {
            canvas.drawCircle(cx, step * i + step / 2, r, paint);
        }
    }
}
