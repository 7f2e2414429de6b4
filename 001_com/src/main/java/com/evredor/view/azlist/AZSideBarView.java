/*
 * Holds a list of labels, the 26 letters and "#" plus an optional title entry at the front, and
 * divides the padded height evenly among them. A touch's y is mapped to an index. On down or move
 * the label is reported only when the index changes, and the selected entry is drawn bold. Any
 * other action clears the selection. Subclasses receive the raw touch height through onTouchPoint
 * and may read letters and selectIndex.
 */
package com.evredor.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical A-Z index bar. Touching or sliding over a letter reports it to the listener; an
 * optional first entry (e.g. a "hot" group title) can be put above the letters.
 */
public class AZSideBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    protected final List<String> letters = new ArrayList<>(Arrays.asList(LETTERS));
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no finger is on the bar; otherwise this is the index into letters of the entry
     * drawn bold.
     */
    protected int selectIndex = -1;
    private String firstTitle;
    private OnLetterChangeListener onLetterChangeListener;

    public AZSideBarView(Context context) {
        this(context, null);
    }

    public AZSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF969696);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    /** Puts a group title entry (shown by its first character) above the letters. */
    public void setFirstTitleDecoration(String title) {
        // Index 0 holds the old title only while firstTitle is non-null, so it is removed before
        // the new one is inserted; passing null leaves just the letters.
        if (firstTitle != null) {
            letters.remove(0);
        }
        firstTitle = title;
        if (title != null) {
            letters.add(0, title);
        }
        invalidate();
    }

    protected float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            // Entries longer than one character (the title) show only their first character, but
            // the listener still receives the full string.
            String shown = letter.length() > 1 ? letter.substring(0, 1) : letter;
            textPaint.setFakeBoldText(i == selectIndex);
            float y = getPaddingTop() + h * i + h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(shown, getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, 270 px of padded height over 27 entries gives 10 px each, so y=35 maps to
        // index 3, "D". Clamping puts touches above or below the bar on the first or last entry.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selectIndex) {
                    selectIndex = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(letters.get(index));
                    }
                }
                onTouchPoint(event.getY());
                invalidate();
                return true;
            // Up, cancel and every other action end the selection without calling the listener.
            default:
                selectIndex = -1;
                onTouchPoint(-1);
                invalidate();
                return true;
        }
    }

    /** Touch height while a finger is on the bar, -1 once it is lifted. */
    protected void onTouchPoint(float y) {
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
