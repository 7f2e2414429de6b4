/*
 * ImageSpan that draws its drawable centred on the text line's font box instead of sitting on the
 * baseline.
 */
package com.evredor.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    public VerticalImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        //垂直居中显示imagespan
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // y is the baseline, so the font box spans y+ascent to y+descent. With y 100, ascent -30,
        // descent 10 and bounds ending at 20, the centre is 90 and transY is 80.
        int transY = ((fontMetricsInt.descent + y) + (fontMetricsInt.ascent + y)) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
