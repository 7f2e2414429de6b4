/*
 * Draws the same per-line rules as UnderLineTextView, through its shared drawLines helper, before
 * TYTextView draws the text.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * TYTextView (app typeface) ruled with a line under every text line (see UnderLineTextView).
 */
public class UnderLineTYTextView extends TYTextView {

    private final Paint linePaint = new Paint();

    public UnderLineTYTextView(Context context) {
        this(context, null);
    }

    public UnderLineTYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFDDDDDD);
        // A stroke one density pixel wide, for example 3px at density 3.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The lines come first so the text paints over them.
        UnderLineTextView.drawLines(this, canvas, linePaint);
        super.onDraw(canvas);
    }
}
