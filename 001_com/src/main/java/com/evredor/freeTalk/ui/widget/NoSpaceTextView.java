/*
 * A TextView that trims the blank space its font reserves above the first line and below the last.
 * After each measure it compares font metrics with the real glyph bounds. Top space is removed by
 * changing the top padding, and bottom space by shrinking the measured height. setText flags one
 * extra measure pass so that the new padding takes effect.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class NoSpaceTextView extends TextView {
    /**
     * Set by setText; it makes the next removeSpace measure once more and then clears itself.
     */
    private boolean refreshMeasure = false;
    /**
     * Example across passes: with padding 16, fontMetrics.top -40 and a glyph top of -30, spaceTop
     * is -10 and the padding becomes 6; the next pass computes 6 + 10 - 10 = 6, so the padding
     * stays put.
     */
    private int appliedSpaceTop = 0;

    public NoSpaceTextView(Context context) {
        super(context);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        removeSpace(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refreshMeasure = true;
    }

    private void removeSpace(int widthMeasureSpec, int heightMeasureSpec) {
        String[] lineText = getLinesText();

        //去掉上边空白
        TextPaint textPaint = getPaint();
        Rect rect = new Rect();
        // Bounds of the first line's glyphs, with top measured relative to the baseline.
        textPaint.getTextBounds(lineText[0], 0, lineText[0].length(), rect);

        Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
        textPaint.getFontMetricsInt(fontMetrics);
        // Top padding is shifted by fontMetrics.top minus the glyph bounds top (both negative,
        // relative to baseline). It replaces the shift applied on the previous measure pass.
        int spaceTop = fontMetrics.top - rect.top;
        int topPadding = this.getPaddingTop() - appliedSpaceTop + spaceTop;
        appliedSpaceTop = spaceTop;
        this.setPadding(this.getPaddingLeft(),
                topPadding,
                this.getPaddingRight(),
                this.getPaddingBottom());

        //去掉底部空白
        Rect rect2 = new Rect();
        String lastLineText = lineText[lineText.length - 1];
        textPaint.getTextBounds(lastLineText, 0, lastLineText.length(), rect2);
        // The bottom trim is the gap between the font's bottom and the lowest glyph of the last
        // line; for example, a bottom of 10 and a glyph bottom of 4 cut 6 px.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - (fontMetrics.bottom - rect2.bottom));

        if (refreshMeasure) {
            refreshMeasure = false;
            // Measuring again runs onMeasure and removeSpace with the flag already cleared, so the
            // recursion stops after one extra pass.
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private String[] getLinesText() {
        int lineCount = getLineCount();
        String[] lineTexts = new String[lineCount];
        String fullText = getText().toString();
        int pivot = 0;
        Layout layout = getLayout();
        // Each line is the slice from the previous line's end to this line's end, so whitespace at
        // a break stays with the line before it. Example: "ab cd" wrapped with line ends 3 and 5
        // yields "ab " and "cd".
        for (int i = 0; i < lineCount; i++) {
            int startOffset = pivot;
            int endOffset = layout.getLineEnd(i);
            lineTexts[i] = fullText.substring(startOffset, endOffset);
            pivot = endOffset;
        }
        return lineTexts;
    }
}
