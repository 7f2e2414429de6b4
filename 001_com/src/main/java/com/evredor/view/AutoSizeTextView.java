/*
 * Shrinks text by line count after layout. setAutoTextSize waits for one layout pass to count
 * lines and pick a size. setAutoLineSpacing then waits for the next pass, because the new size can
 * change the line count, and adds spacing for each extra line.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

public class AutoSizeTextView extends TYTextView {

    /**
     * 最小字体
     */
    private int minTextSize = 18;
    /**
     * 最大字体
     */
    private int maxTextSize = 24;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 自适应字体大小
     */
    public void setAutoTextSize() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the listener acts on a single layout only.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = getLineCount();
                // Two units smaller for each extra line, floored at minTextSize. Four lines give
                // 24-6 = 18; five would give 16, which is raised to 18.
                int size = maxTextSize - (lineCount - 1) * 2;
                size = size < minTextSize ? minTextSize : size;
                setTextSize(size);
                setAutoLineSpacing();
            }
        });
    }

    /**
     * 设置行间距
     */
    private void setAutoLineSpacing() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = getLineCount();
                // Adds 8 of extra spacing for each line beyond the first and keeps the multiplier
                // at 1; three lines give 16.
                setLineSpacing((lineCount - 1) * 8, 1.0f);
            }
        });
    }

    public int getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(int minTextSize) {
        this.minTextSize = minTextSize;
    }

    public int getMaxTextSize() {
        return maxTextSize;
    }

    public void setMaxTextSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
    }
}
