package com.evredor.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of option cards that does not scroll; callers give a single (odd) last card the full row
 * through a span size lookup.
 */
public class SingularGridLayoutManager extends GridLayoutManager {

    public SingularGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Always false, so this grid never scrolls vertically itself, however many rows it holds.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
