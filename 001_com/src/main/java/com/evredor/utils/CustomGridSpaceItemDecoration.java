package com.evredor.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid whose rows may mix one-column cells with cells that span
 * the whole width (which get no side gaps). The first and last few items can be left without gaps
 * (e.g. a header).
 */
public class CustomGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    private int headerNoShowSize;
    private int footerNoShowSize;

    /** spacing: gap in px; includeEdge: whether the outer edges get the gap too. */
    public CustomGridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /** The first headerNoShowSize and the last footerNoShowSize items get no gap. */
    public CustomGridSpaceItemDecoration setNoShowSpace(int headerNoShowSize, int footerNoShowSize) {
        this.headerNoShowSize = headerNoShowSize;
        this.footerNoShowSize = footerNoShowSize;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The Rect may come in with old values, so zero it first. Every early return then leaves
        // the item with no gap.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION appears for views being removed. Header and footer items keep zero gaps.
        if (position == RecyclerView.NO_POSITION || position < headerNoShowSize
                || position >= state.getItemCount() - footerNoShowSize
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int spanCount = grid.getSpanCount();
        int column = lookup.getSpanIndex(position, spanCount);
        // Rows are counted from the first decorated item, so the row after the header counts as
        // row 0 for the top edge.
        int row = lookup.getSpanGroupIndex(position, spanCount) - lookup.getSpanGroupIndex(headerNoShowSize, spanCount);
        // Full-width items keep left and right at 0 and only get top and bottom gaps.
        boolean fullWidth = lookup.getSpanSize(position) >= spanCount;
        if (!fullWidth) {
            if (includeEdge) {
                // Example: spacing 30 and 3 columns give left/right of 30/10, 20/20 and 10/30.
                // Every inner gap is then 30 and every outer edge is 30. Integer division can drop
                // a pixel when spacing is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            } else {
                // Example: spacing 30 and 3 columns give 0/20, 10/10 and 20/0. The inner gaps are
                // 30 and the outer edges are 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
        }
        if (includeEdge) {
            outRect.top = row == 0 ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.top = row > 0 ? spacing : 0;
        }
    }
}
