/*
 * Measures and places its children as one horizontal row of overlapping avatars, all top-aligned
 * at the top padding.
 */
package com.evredor.mate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 队伍头像叠放：最后加入的子 View 在最左边、压在最上层，其余依次向右错开、部分重叠
 */
public class CustomGroup extends ViewGroup {

    /** 相邻头像重叠的比例 */
    private static final float OVERLAP = 0.3f;

    public CustomGroup(Context context) {
        super(context);
    }

    public CustomGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Every child except the last adds 70% of its width and the last adds its full width.
            // Example: three 100 px children give 70 + 70 + 100 = 240 px.
            int step = i == count - 1 ? child.getMeasuredWidth() : (int) (child.getMeasuredWidth() * (1 - OVERLAP));
            width += step;
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize keeps that total under an AT_MOST limit and gives way to an EXACTLY size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Goes from the last child to the first, so the last one is leftmost. Children draw in
        // index order, so it is also drawn on top.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            // Example with three 100 px children and no padding: the last starts at 0, the middle
            // at 70 and the first at 140, ending at 240 as measured.
            left += (int) (child.getMeasuredWidth() * (1 - OVERLAP));
        }
    }
}
