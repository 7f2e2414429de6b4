package com.evredor.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager for grids nested in scroll views: it does not scroll by itself, so the
 * grid is laid out at its full height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is off, so drags reach the enclosing scroll view.
        return false;
    }
}
