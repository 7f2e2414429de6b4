/*
 * Draws seven short weekday names, Sunday first, in evenly spaced columns. onMeasure asks for
 * twice the text line height plus padding. The names come once, at construction, from the default
 * locale.
 */
package com.evredor.component.view.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.text.DateFormatSymbols;

/**
 * The row of weekday names above a calendar, Sunday first, in the device language.
 */
public class WeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] names;

    public WeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // index 1 is Sunday ... 7 is Saturday; 0 is empty
        names = DateFormatSymbols.getInstance().getShortWeekdays();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The cast truncates the line height before doubling it. resolveSize keeps this height
        // unless the parent's spec is exact or smaller.
        int h = (int) (fm.descent - fm.ascent) * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // A baseline that centres the text vertically, the same way as the day numbers on a
        // calendar page.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < 7; i++) {
            // The names array is offset by one: column 0 takes names[1] (Sunday) and column 6
            // takes names[7] (Saturday).
            canvas.drawText(names[i + 1], (i + 0.5f) * cellW, y, paint);
        }
    }
}
