/*
 * Receives the touch height from the base bar and, after the base letters are drawn, paints a
 * filled circle as wide as the bar, centred at that height. The selected entry's first character
 * is drawn in the centre of that circle.
 */
package com.evredor.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A-Z index bar that shows the touched letter in a round bubble to the left of the bar.
 */
public class AZWaveSideBarView extends AZSideBarView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 while no finger is down; the base class passes -1 on lift, which hides the bubble.
     */
    private float touchY = -1;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubblePaint.setColor(0xFF2A9FE4);
        bubbleTextPaint.setColor(0xFFFFFFFF);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        bubbleTextPaint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onTouchPoint(float y) {
        touchY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The base class resets both values together on lift, so the bubble is gone on the next
        // draw.
        if (touchY >= 0 && selectIndex >= 0) {
            float radius = getWidth() / 2f;
            float cx = radius;
            canvas.drawCircle(cx, touchY, radius, bubblePaint);
            String letter = letters.get(selectIndex);
            canvas.drawText(letter.substring(0, 1), cx,
                    touchY - (bubbleTextPaint.descent() + bubbleTextPaint.ascent()) / 2, bubbleTextPaint);
        }
    }
}
