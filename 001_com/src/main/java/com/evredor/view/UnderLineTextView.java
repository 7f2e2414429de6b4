/*
 * Draws a horizontal rule under each laid-out line of text before the text view paints the text.
 * drawLines is static and package-visible so UnderLineTYTextView can share it.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view ruled like an exercise book: a line under every text line, full width.
 */
public class UnderLineTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint();

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLines(this, canvas, linePaint);
        super.onDraw(canvas);
    }

    static void drawLines(android.widget.TextView view, Canvas canvas, Paint paint) {
        Layout layout = view.getLayout();
        // Before the text has been laid out there is no layout and nothing to rule.
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            // getLineBottom is relative to the text layout, so the top padding is added;
            // subtracting 1 puts the rule on the line's last pixel row.
            float y = view.getTotalPaddingTop() + layout.getLineBottom(i) - 1;
            // The rule spans between the left and right padding, not the full view width.
            canvas.drawLine(view.getPaddingLeft(), y, view.getWidth() - view.getPaddingRight(), y, paint);
        }
    }
}
