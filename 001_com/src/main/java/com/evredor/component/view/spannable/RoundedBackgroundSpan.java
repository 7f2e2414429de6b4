/*
 * A text span that draws its text over a rounded rectangle. getSize reserves room for the text
 * plus the radius on each side. draw fills the background when backgroundColor is nonzero. It
 * draws the text only when textColor is nonzero, so with the two-argument constructor the span
 * paints the background alone.
 */
package com.evredor.component.view.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private int backgroundColor;

    private int textColor;

    private int radius = 0;

    public RoundedBackgroundSpan(int backgroundColor, int radius) {
        this.backgroundColor = backgroundColor;
        this.radius = radius;
    }

    public RoundedBackgroundSpan(int textColor, int backgroundColor, int radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Width includes the radius on both sides, since the background extends past the text.
        return (int) paint.measureText(text.subSequence(start, end).toString()) + radius * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        // x is 0 when the span starts at the line's left edge.
        boolean isPrefix = x == 0;
        if (backgroundColor != 0) {
            // One dp rounded to pixels: density 3 gives (int) 3.5 = 3 px. The paint must be a
            // TextPaint.
            int padding = (int) (1.0F * ((TextPaint) paint).density + 0.5f);
            float mWidth = paint.measureText(text.subSequence(start, end).toString());
            // The box sits one padding above the line bottom.
            int tb = bottom - padding;
            // Its top is a font spacing plus descent above the bottom, pushed down by two
            // paddings.
            int tt = (int) (bottom - paint.getFontSpacing() - paint.descent()) + padding * 2;
            // Example with text width 100 and radius 8: at x 0 the box spans 0 to 116 and the text
            // starts at 8; at x 50 it spans 42 to 158 and the text starts at 50.
            int tl = (int) (isPrefix ? x : x - radius);
            int tr = (int) (mWidth + x + (isPrefix ? radius * 2 : radius));
            RectF rectF = new RectF(tl, tt, tr, tb);
            // This changes the color on the passed paint itself.
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        if (textColor != 0) {
            paint.setColor(textColor);
            canvas.drawText(text, start, end, isPrefix ? x + radius : x, y, paint);
        }
    }

}
