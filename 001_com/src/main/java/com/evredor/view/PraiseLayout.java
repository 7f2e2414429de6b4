/*
 * Lays the children out left to right in one row, each one two thirds of a width to the right of
 * the one before, so neighbours overlap. It reverses the drawing order so the first child paints
 * last and sits on top. onMeasure and onLayout use the same two-thirds step, so the measured width
 * matches the space onLayout fills.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row of small avatars (the learners who recorded this sentence) drawn overlapping each other by
 * a third of their width, first one on top.
 */
public class PraiseLayout extends ViewGroup {

    public PraiseLayout(Context context) {
        this(context, null);
    }

    public PraiseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this flag getChildDrawingOrder is never consulted, children draw in index order,
        // and later avatars cover earlier ones.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Example: with 3 children, drawing positions 0, 1, 2 map to children 2, 1, 0, so child 0
        // is drawn last.
        return childCount - 1 - drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first child counts in full and each later one only by the two thirds it sticks
            // out: three 30px avatars give 30 + 20 + 20 = 70px before padding.
            width += i == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() * 2 / 3;
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            // Advances by two thirds of this child's width, so the next child covers the last
            // third of this one.
            x += child.getMeasuredWidth() * 2 / 3;
        }
    }
}
