/*
 * Draws an image span centred vertically on the text instead of sitting on the baseline. getSize
 * returns the drawable's right bound as its width and, when font metrics are passed in, reshapes
 * them so the line height fits the drawable around that centre; draw then shifts the drawable so
 * its middle meets the text's middle.
 */
package com.evredor.live.ui.view.emotion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // With font height 40 and drawable height 60, ascent and top become -40 and descent
            // and bottom 20, giving a 60-pixel line whose middle sits 10 pixels above the
            // baseline.
            int centerY = fontHeight / 4 + drHeight / 2;
            int bottom = drHeight / 2 - fontHeight / 4;

            fm.ascent = -centerY;

            fm.top = -centerY;

            fm.bottom = bottom;
            fm.descent = bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                      Paint paint) {
        Drawable b = getDrawable();
        // Save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();

        int transY = 0;

        // With y 100, ascent -30, descent 10 and drawable bottom 40: (100+100+10-30-40)*0.5 = 70.
        transY = (int) ((y + y + paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent - b.getBounds
                ().bottom) * 0.5f);

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
