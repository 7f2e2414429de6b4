// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): lays items out like words, left to right, wrapping into rows (or top to bottom in columns); scrolls along the other axis.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private final int orientation;
    private int scrollOffset;
    private int contentLength;

    private ChipsLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Only the orientation can be set here, unlike the ChipsLayoutManager library's builder, which
     * also offers settings such as child gravity, views per row, row strategy and whether
     * scrolling is enabled.
     */
    public static class Builder {
        private int orientation = HORIZONTAL;

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(orientation);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    private boolean rows() {
        return orientation != VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            contentLength = 0;
            return;
        }
        int limit = rows() ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        if (limit <= 0) limit = Integer.MAX_VALUE;
        int along = 0, across = 0, lineSize = 0;
        // Every item is created, measured and laid out on each pass, including items outside the
        // viewport, unlike the ChipsLayoutManager library, which lays out only the views in view
        // and recycles the rest as it scrolls.
        for (int i = 0; i < count; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int w = getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
            int size = rows() ? w : h;
            int thick = rows() ? h : w;
            if (along > 0 && along + size > limit) {
                along = 0;
                across += lineSize;
                lineSize = 0;
            }
            // Lines always fill from the left (or top) padding, whatever the layout direction,
            // unlike the ChipsLayoutManager library, which also lays chips out right to left.
            int left = getPaddingLeft() + (rows() ? along : across);
            int top = getPaddingTop() + (rows() ? across : along);
            layoutDecoratedWithMargins(v, left, top, left + w, top + h);
            along += size;
            lineSize = Math.max(lineSize, thick);
        }
        contentLength = across + lineSize;
        int viewport = rows() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentLength - viewport));
        if (rows()) offsetChildrenVertical(-scrollOffset);
        else offsetChildrenHorizontal(-scrollOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return rows();
    }

    @Override
    public boolean canScrollHorizontally() {
        return !rows();
    }

    private int scrollBy(int delta, int viewport) {
        int max = Math.max(0, contentLength - viewport);
        int target = Math.max(0, Math.min(scrollOffset + delta, max));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = scrollBy(dy, getHeight() - getPaddingTop() - getPaddingBottom());
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = scrollBy(dx, getWidth() - getPaddingLeft() - getPaddingRight());
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }
}
