package com.evredor.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager for lists nested in scroll views: it does not scroll by itself, so the
 * list is laid out at its full height.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is off, so drags reach the enclosing scroll view.
        return false;
    }
}
